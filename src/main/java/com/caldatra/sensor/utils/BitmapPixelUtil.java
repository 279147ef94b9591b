package com.caldatra.sensor.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Builds a "hidden" picture from two pictures: on a white background the PNG shows the first,
 * on a black background (e.g. a chat's dark mode or a viewer) the second.
 */
public class BitmapPixelUtil {

    /** Progress of makeHideImage as a fraction from 0 to 1. */
    public interface ProgressListener {
        void onProgress(float progress);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Both pictures are turned grey; the white-background one is kept in the light half of the
     * range, the black-background one in the dark half. Each pixel then gets the alpha and grey
     * that give the first over white and the second over black. The second picture is scaled to
     * the first one's size when they differ.
     */
    public static Bitmap makeHideImage(Bitmap top, Bitmap bottom, ProgressListener listener) {
        int width = top.getWidth();
        int height = top.getHeight();
        if (bottom.getWidth() != width || bottom.getHeight() != height) {
            bottom = scaleBitmap(bottom, width, height);
        }
        int[] topPixels = new int[width * height];
        int[] bottomPixels = new int[width * height];
        top.getPixels(topPixels, 0, width, 0, 0, width, height);
        bottom.getPixels(bottomPixels, 0, width, 0, 0, width, height);
        int[] out = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                int light = gray(topPixels[i]) / 2 + 128;
                int dark = gray(bottomPixels[i]) / 2;
                int alpha = 255 - (light - dark);
                int value = alpha == 0 ? 0 : Math.min(255, dark * 255 / alpha);
                out[i] = Color.argb(alpha, value, value, value);
            }
            if (listener != null && (y % 16 == 0 || y == height - 1)) {
                listener.onProgress((y + 1) / (float) height);
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, width, 0, 0, width, height);
        return result;
    }

    public static int gray(int color) {
        return (int) (Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114);
    }
}
