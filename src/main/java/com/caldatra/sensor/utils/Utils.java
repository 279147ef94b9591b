package com.caldatra.sensor.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Small helpers shared by the picture screens: saving a bitmap, dp to px, the crop screen, and
 * cutting a text between two markers.
 */
public class Utils {

    /**
     * Writes the bitmap into dir (created when missing) under name, as JPEG when the name ends in
     * .jpg or .jpeg and as PNG otherwise. Returns the file's path, or null when nothing was written.
     */
    public static String SaveImage(Bitmap bitmap, String dir, String name) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, name);
        String lower = name.toLowerCase();
        Bitmap.CompressFormat format = lower.endsWith(".jpg") || lower.endsWith(".jpeg")
                ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(format, 100, out)) {
                return null;
            }
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Opens the crop screen on the file at path with the aspect ratio x:y. The result arrives in
     * onActivityResult with UCrop.REQUEST_CROP; the cropped file is written to the cache dir.
     */
    public static void startUCrop(Activity activity, String path, int x, int y) {
        Uri source = Uri.fromFile(new File(path));
        Uri destination = Uri.fromFile(new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg"));
        UCrop.of(source, destination)
                .withAspectRatio(x, y)
                .start(activity);
    }

    /**
     * The text between the first start marker and the end marker after it, or "" when either is
     * missing.
     */
    public static String JieQu(Context context, String text, String start, String end) {
        if (text == null) {
            return "";
        }
        int from = text.indexOf(start);
        if (from < 0) {
            return "";
        }
        from += start.length();
        int to = text.indexOf(end, from);
        if (to < 0) {
            return "";
        }
        return text.substring(from, to);
    }
}
