/*
 * Loads, saves and deletes images under FileUtils.SAVEPATH, and encodes bitmaps to byte arrays. It
 * also resizes bitmaps three ways: to target pixel sizes, with a cap on the longer side, or by
 * repeated shrinking until the encoded PNG size fits a kilobyte limit. The size-limited zoom calls
 * bitmapToByteArray and the pixel-target zoom on each pass. saveBitmapToFile writes PNG to any
 * path the caller gives. Most errors are printed and end in null or in doing nothing.
 */
package com.caldatra.sensor.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import cn.belrovio.utils.crop.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片处理工具类
 */
public class BitmapUtils {

    private static final String TAG = "BitmapUtils";
    /**
     * Longest side, in pixels, that the one-argument startActionCrop keeps.
     */
    private final static int MAX_SIZE = 1000;

    /**
     * 从本地获取图片
     *
     * @param imgName
     * @return 返回本地读取到的图片
     */

    public static Bitmap getBitmapFromLocal(String imgName) {
        File file = null;
        try {
            file = new File(FileUtils.SAVEPATH, imgName);
            // A missing file gives null without an exception, and any exception while reading also
            // ends in null.
            if (file.exists()) {
                FileInputStream fis = new FileInputStream(file);
                try {
                    // 利用读取到的文件流获取一个Bitmap对象
                    return BitmapFactory.decodeStream(fis);
                } finally {
                    fis.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 把图片保存到本地
     *
     * @param imgName
     * @param mBitmap
     */
    public static void saveBitmap(String imgName, Bitmap mBitmap) {
        File targetFile = null;
        try {
            targetFile = new File(FileUtils.SAVEPATH, imgName);
            File parentFile = targetFile.getParentFile();
            // Creates the save directory first, so opening the stream below does not fail when the
            // directory does not exist yet.
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            FileOutputStream out = new FileOutputStream(targetFile);
            try {
                // Writes JPEG at the highest quality. The finally block closes the file even if
                // compression throws.
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 把保存在本地的图片删除
     *
     * @param imgName
     */
    public static void deleteBitmap(String imgName) {
        File targetFile = null;
        // 根据传入的文件名，定位到保存目录下的文件
        targetFile = new File(FileUtils.SAVEPATH, imgName);
        if (targetFile.exists()) {
            // The result of delete is not checked, so the caller cannot tell whether the file was
            // removed.
            targetFile.delete();
        }
    }

    /**
     * bitmap 快速转为字节形式
     *
     * @param bm
     * @return
     */
    public static byte[] bitmap2byteArray(Bitmap bm) {
        byte[] bytes = null;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Unlike bitmapToByteArray, this encodes as JPEG and does not check for null or a recycled
        // bitmap.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        bytes = stream.toByteArray();
        return bytes;
    }

    /**
     * 工具方法
     *
     * @param bitmap 需要转成二进制的图片
     * @return 转好的二进制
     */
    public static byte[] bitmapToByteArray(Bitmap bitmap, boolean needRecycle) {
        if (bitmap == null) {
            return null;
        }

        if (bitmap.isRecycled()) {
            return null;
        }

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect. The size-limited zoom therefore
        // measures PNG bytes, not JPEG bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycling comes after compression has written the encoded bytes into the stream, so
            // the returned array still holds the image.
            bitmap.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        return result;
    }

    /**
     * bitmap图片缩放方法，缩放到传入的宽度和高度
     *
     * @param bitmap          传入的bitmap图片
     * @param width_proportin 目标宽度
     * @param height_proportin 目标高度
     * @return 缩放后的bitmap图片
     */
    public static Bitmap getZoomImage(Bitmap bitmap, double width_proportin, double height_proportin) {
        if (bitmap == null) {
            return null;
        }
        if (bitmap.isRecycled()) {
            return null;
        }
        if (width_proportin <= 0 || height_proportin <= 0) {
            return null;
        }

        float width = (float) bitmap.getWidth();
        float height = (float) bitmap.getHeight();
        Matrix matrix = new Matrix();

        // Each factor is the target size over the current size. For example, a 400x200 bitmap with
        // targets 200 and 100 gets 0.5 on both axes and becomes 200x100.
        float scaleWidth = ((float) width_proportin) / width;
        float scaleHeight = ((float) height_proportin) / height;
        matrix.postScale(scaleWidth, scaleHeight);

        // Scales the whole source area with filtering. The source bitmap is not recycled here.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width,
                (int) height, matrix, true);

        return newBitmap;
    }

    /**
     * 把图片缩小到不超过指定大小(KB)
     */
    public static Bitmap getZoomImage(Bitmap bitmap, double width2) {
        if (bitmap == null) {
            return null;
        }

        if (bitmap.isRecycled()) {
            return null;
        }
        // width2 is compared with the encoded size in kilobytes.
        double needByte = width2;
        // 将bitmap图片转成字节形式 方便计算图片大小
        int real = bitmapToByteArray(bitmap, false).length / 1024;
        while (real > needByte) {
            // 计算比例
            double size = real / needByte;
            bitmap = getZoomImage(bitmap,
                    bitmap.getWidth() / Math.sqrt(size),
                    bitmap.getHeight() / Math.sqrt(size));
            real = bitmapToByteArray(bitmap, false).length / 1024;
        }
        return bitmap;
    }

    /**
     * 图片裁剪,会根据当前图片大小以及要求的大小计算出比例,然后对图片进行缩放,此方法可能会出现oom
     *
     * @param src
     * @return
     */
    public static Bitmap startActionCrop(Bitmap src) {
        double scale_width = src.getWidth();
        double scale_height = src.getHeight();
        // Caps the longer side while keeping the aspect ratio. For example, 2000x1500 becomes
        // 1000x750. Images already within the cap still pass through createScaledBitmap at their
        // own size.
        if (scale_width > scale_height) {
            if (scale_width > MAX_SIZE) {
                scale_height = scale_height * (MAX_SIZE / scale_width);
                scale_width = MAX_SIZE;
            }
        } else {
            if (scale_height > MAX_SIZE) {
                scale_width = scale_width * (MAX_SIZE / scale_height);
                scale_height = MAX_SIZE;
            }
        }
        // The casts truncate, so a computed height of 333.3 becomes 333.
        Bitmap bitmap = Bitmap.createScaledBitmap(src, (int) scale_width,
                (int) scale_height, true);
        return bitmap;
    }

    /**
     * 图片裁剪,会根据当前图片大小以及要求的大小计算出比例,然后对图片进行缩放,此方法可能会出现oom
     *
     * @param src
     * @return
     */
    public static Bitmap startActionCrop(Bitmap src,int size) {
        double scale_width = src.getWidth();
        double scale_height = src.getHeight();
        if (scale_width > scale_height) {
            if (scale_width > size) {
                // Same cap as above, using the caller's size. For example, size 500 turns 800x1200
                // into 333x500 after truncation.
                scale_height = scale_height * (((double)size) / scale_width);
                scale_width = size;
            }
        } else {
            if (scale_height > size) {
                scale_width = scale_width * (((double)size) / scale_height);
                scale_height = size;
            }
        }
        Bitmap bitmap = Bitmap.createScaledBitmap(src, (int) scale_width,
                (int) scale_height, true);
        return bitmap;
    }

    /**
     * 把Bitmap保存成文件
     *
     * @param bitmap   要保存的图
     * @param filePath 文件路径
     * @return
     */
    public static String saveBitmapToFile(String filePath, Bitmap bitmap) {
        File dirFile = new File(filePath);
        // Removes any existing file so it is recreated empty below.
        if (dirFile.exists()) {
            dirFile.delete();
        }
        try {
            dirFile.createNewFile();
        } catch (IOException e) {
            String message = "在保存图片时出错：" + e.toString();
            // If the file cannot be created, for instance because its parent directory is missing,
            // the method returns null. Unlike saveBitmap, nothing here creates directories.
            return null;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(dirFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        // The compress result decides the return value, so a failed encode gives null even though
        // the file now exists.
        boolean compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        try {
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // On success the caller gets the absolute form of the given path.
        return compressed ? dirFile.getAbsolutePath() : null;
    }

}
