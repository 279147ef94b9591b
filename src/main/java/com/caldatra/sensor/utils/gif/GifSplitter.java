/*
 * Decodes a GIF held in memory. decoderGifToBitmaps buffers the whole stream, hands the bytes to
 * Glide's StandardGifDecoder, and copies each frame the decoder produces into the result list.
 * SimpleBitmapProvider supplies every bitmap and array the decoder asks for. It ignores releases,
 * so the decoder's buffers are simply left to the garbage collector.
 */
package com.caldatra.sensor.utils.gif;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Splits a GIF into its frames, each as a full picture (Glide's GIF decoder composes the partial
 * frames).
 */
public class GifSplitter {

    /**
     * Reads the whole stream and closes it. Throws IOException when the data is not a readable GIF.
     */
    public List<Bitmap> decoderGifToBitmaps(InputStream inputStream) throws IOException {
        byte[] data;
        // The try-with-resources closes the caller's stream here, even when reading fails.
        // decoder.read needs the whole file as one byte array, so the stream is copied in 16 KB
        // chunks.
        try (InputStream in = inputStream; ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[16 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            data = out.toByteArray();
        }
        StandardGifDecoder decoder = new StandardGifDecoder(new SimpleBitmapProvider());
        int status = decoder.read(data);
        // A bad status or zero frames becomes an IOException, so an empty list comes back only
        // when every frame decodes to null.
        if (status != GifDecoder.STATUS_OK || decoder.getFrameCount() <= 0) {
            throw new IOException("not a GIF (status " + status + ")");
        }
        List<Bitmap> frames = new ArrayList<>();
        for (int i = 0; i < decoder.getFrameCount(); i++) {
            // The decoder starts before the first frame, so advance comes before each
            // getNextFrame. The first pass moves it onto frame 0.
            decoder.advance();
            Bitmap frame = decoder.getNextFrame();
            if (frame != null) {
                // The copy gives each list entry its own pixels, separate from the decoder's
                // bitmap, which is handed back through clear().
                frames.add(frame.copy(Bitmap.Config.ARGB_8888, false));
            }
        }
        // Releases the decoder's buffers through the provider, whose release methods do nothing.
        decoder.clear();
        return frames;
    }

    /** Fresh buffers for every request; nothing is pooled. */
    public static class SimpleBitmapProvider implements GifDecoder.BitmapProvider {
        @NonNull
        @Override
        public Bitmap obtain(int width, int height, @NonNull Bitmap.Config config) {
            // A new bitmap for each request, sized as the decoder asks.
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(@NonNull Bitmap bitmap) {
        }

        @NonNull
        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(@NonNull byte[] bytes) {
        }

        @NonNull
        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(@NonNull int[] array) {
        }
    }
}
