package com.caldatra.sensor.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * Bitmap helpers for the picture screens: EXIF rotation, a picture drawn with characters, and a
 * block (mosaic) picture.
 */
public class ImageUtils {

    /**
     * The rotation recorded in the file's EXIF data: 0, 90, 180 or 270 (0 when unknown).
     */
    public static int getBitmapDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    /**
     * A copy turned clockwise by degree; the same bitmap when degree is 0 or the bitmap is null.
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The picture redrawn as characters of text on a background colour: the picture is cut into
     * squares of level pixels, and each square gets the next character of text in the colour of
     * the pixel at its centre.
     */
    public static Bitmap getTextBitmap(Bitmap bitmap, int backgroundColor, String text, int level) {
        int size = Math.max(level, 1);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(backgroundColor);
        if (text == null || text.isEmpty()) {
            return result;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = size / 2f - (metrics.ascent + metrics.descent) / 2f;
        int index = 0;
        for (int y = 0; y < height; y += size) {
            for (int x = 0; x < width; x += size) {
                int cx = Math.min(x + size / 2, width - 1);
                int cy = Math.min(y + size / 2, height - 1);
                paint.setColor(bitmap.getPixel(cx, cy));
                int codePoint = text.codePointAt(index);
                canvas.drawText(new String(Character.toChars(codePoint)), x + size / 2f, y + baseline, paint);
                index += Character.charCount(codePoint);
                if (index >= text.length()) {
                    index = 0;
                }
            }
        }
        return result;
    }

    /**
     * The picture as squares of blockSize pixels, each filled with the average colour of its
     * pixels.
     */
    public static Bitmap getBlockBitmap(Bitmap bitmap, int blockSize) {
        int size = Math.max(blockSize, 1);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y += size) {
            for (int x = 0; x < width; x += size) {
                int endX = Math.min(x + size, width);
                int endY = Math.min(y + size, height);
                long a = 0, r = 0, g = 0, b = 0;
                int count = 0;
                for (int j = y; j < endY; j++) {
                    for (int i = x; i < endX; i++) {
                        int c = pixels[j * width + i];
                        a += c >>> 24;
                        r += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                        count++;
                    }
                }
                int color = (int) (a / count) << 24 | (int) (r / count) << 16 | (int) (g / count) << 8 | (int) (b / count);
                for (int j = y; j < endY; j++) {
                    for (int i = x; i < endX; i++) {
                        pixels[j * width + i] = color;
                    }
                }
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
