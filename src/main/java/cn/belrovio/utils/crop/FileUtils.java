/*
 * Static helpers that write byte arrays to files, read a file back into memory, list or
 * recursively delete directory contents, save a Bitmap as a PNG, and create the app's cache
 * directories. The directory path fields are built once when the class is first loaded, and most
 * of them call LeanCloudApp.getInstance(), so that instance is touched on first use of any member.
 * The write helpers never create parent directories, so callers rely on a matching init method or
 * isPathExist having run first.
 */
package cn.belrovio.utils.crop;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import cn.belrovio.base.LeanCloudApp;
import cn.belrovio.widget.utils.LogUtils;

import com.blankj.utilcode.util.PathUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {

    private final static String TAG = "FileUtils";

    /**
     * Replaces any existing file at filePath, because FileOutputStream truncates it, and closes
     * the stream in finally even when the write throws; a missing parent directory surfaces as a
     * FileNotFoundException.
     */
    public static void byteToFile(byte[] buf, String filePath) throws IOException {
        OutputStream out = null;
        try {
            out = new FileOutputStream(new File(filePath));
            out.write(buf);
            out.flush();
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Decodes the bytes as UTF-8 and re-encodes them before writing, so valid UTF-8 is written
     * back unchanged, while malformed sequences are written as the replacement character's bytes
     * rather than the originals.
     */
    public static void byteToJson(byte[] bytes, String filePath) throws IOException {
        String jsonString = new String(bytes, 0, bytes.length, "UTF-8");
        OutputStream out = null;
        try {
            out = new FileOutputStream(new File(filePath));
            out.write(jsonString.getBytes("UTF-8"));
            out.flush();
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Produces the same file as byteToFile but copies in 2048-byte chunks, e.g. 5000 bytes are
     * written as 2048, 2048 and 904. If opening the output throws, nothing has been opened that
     * needs closing.
     */
    public static void dataToJson(byte[] bytes, String filePath) throws IOException {
        InputStream buf = new ByteArrayInputStream(bytes);
        FileOutputStream fos = new FileOutputStream(new File(filePath));
        try {
            byte[] buffer = new byte[2048];
            int len = 0;
            while (-1 != (len = buf.read(buffer))) {
                fos.write(buffer, 0, len);
            }
            //最后刷新输出流
            fos.flush();
        } finally {
            fos.close();
        }
        //关闭输入流
        buf.close();
    }

    /**
     * Depth-first delete. Every child is removed, because the recursion always passes true, but
     * the starting path itself goes only when deleteThisPath is set. A directory is deleted only
     * once it is empty after its children are handled, and every exception is printed and
     * swallowed, so callers get no failure signal.
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                if (file.isDirectory()) {
                    // 处理目录
                    File files[] = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        deleteFolderFile(files[i].getAbsolutePath(), true);
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory()) {
                        // 如果是文件，删除
                        file.delete();
                    } else {
                        // 目录
                        if (file.listFiles().length == 0) {
                            // 目录下没有文件或者目录，删除
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the whole file into memory through a 16 KiB buffer and returns null when the file is
     * missing or a read fails, so callers must null-check the result.
     */
    public static byte[] fileToBytes(File file) {
        try {
            FileInputStream bos = new FileInputStream(file);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream(1024 * 16);
                byte[] buffer = new byte[1024 * 16];
                int len;
                while ((len = bos.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                out.close();
                return out.toByteArray();
            } finally {
                bos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            LogUtils.d(TAG, "getDownloadImageData fileToBytes 1" + e);
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.d(TAG, "getDownloadImageData fileToBytes 2" + e);
        }
        return null;
    }

    /**
     * Lists only the direct children as absolute paths, without descending into subdirectories.
     * Returns null when listFiles gives null, for example when path is not a readable directory,
     * and an empty list for an empty directory.
     */
    public static List<String> getFilesAllName(String path) {
        File file = new File(path);
        File[] files = file.listFiles();
        if (files == null) {
            Log.e("error", "空目录");
            return null;
        }
        List<String> s = new ArrayList<String>();
        for (int i = 0; i < files.length; i++) {
            s.add(files[i].getAbsolutePath());
        }
        return s;
    }

    /**
     * Does the same as the overload above but appends to the caller's list, so repeated calls
     * accumulate entries, and leaves the list untouched when the directory cannot be listed.
     */
    public static void getFilesAllName(String path, List<String> s) {
        File file = new File(path);
        File[] files = file.listFiles();
        if (files == null) {
            Log.e("error", "空目录");
            return;
        }
        for (int i = 0; i < files.length; i++) {
            s.add(files[i].getAbsolutePath());
        }
    }


    /**
     * Built from PathUtils rather than the app instance. This path, MUSICATH and AACPATH have no
     * trailing slash while the others do, so code joining a file name onto them must add the
     * separator itself.
     */
    public static String UPDATEPATH = PathUtils.getExternalAppCachePath() + "/sensor/update";

    public static String PDFPATH = LeanCloudApp.getInstance().getExternalCacheDir() + "/sensor/pdf/";
    public static String MUSICATH = LeanCloudApp.getInstance().getExternalCacheDir() + "/sensor/music";
    public static String AACPATH = LeanCloudApp.getInstance().getExternalCacheDir() + "/sensor/aac";
    public static String SAVEPATH = LeanCloudApp.getInstance().getExternalCacheDir() + "/sensor/image/";
    public static String JSONPATH = LeanCloudApp.getInstance().getExternalCacheDir() + "/sensor/json/";
    public static String CACHE_PATH = LeanCloudApp.getInstance().getExternalCacheDir() + "/sensor/cache/";
    public static String TEST_PATH = LeanCloudApp.getInstance().getExternalCacheDir() + "/sensor/test/";
    public static String OKHTTP_CACHE_PATH = LeanCloudApp.getInstance().getExternalCacheDir() + "/sensor/okhttp/cache/";
    public static String DOWNLOAD_CACHE_PATH = LeanCloudApp.getInstance().getExternalCacheDir() + "/sensor/download/cache/";
    public static String SCREENSHOTPATH = LeanCloudApp.getInstance().getExternalCacheDir() + "/sensor/screenshot/";
    public static String CRASH_PATH = LeanCloudApp.getInstance().getExternalCacheDir() + "/sensor/crashInfo/";
    public static final String NEWS_PICTURE = LeanCloudApp.getInstance().getExternalCacheDir() + "/sensor/picture/";

    // 创建文件夹
    public static void initImageDir() {

        // Creates the directory, including missing parents via mkdirs, only when external storage
        // is mounted; otherwise it just logs and the directory may stay absent.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            LogUtils.d(TAG, "initImageDir ");
            File dir = new File(SAVEPATH);
            if (!dir.exists()) {
                boolean mkdirs = dir.mkdirs();
                LogUtils.d(TAG, "initImageDir " + mkdirs);
            }
        } else {
            LogUtils.d(TAG, "initImageDir false");
        }
    }

    // 创建文件夹
    public static void initAACDir() {

        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            LogUtils.d(TAG, "initAACDir ");
            File dir = new File(AACPATH);
            if (!dir.exists()) {
                boolean mkdirs = dir.mkdirs();
                LogUtils.d(TAG, "initAACDir " + mkdirs);
            }
        } else {
            LogUtils.d(TAG, "initAACDir false");
        }
    }

    public static void initMusicDir() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            LogUtils.d(TAG, "initMusicDir ");
            File dir = new File(MUSICATH);
            if (!dir.exists()) {
                boolean mkdirs = dir.mkdirs();
                LogUtils.d(TAG, "initMusicDir " + mkdirs);
            }
        } else {
            LogUtils.d(TAG, "initMusicDir false");
        }
    }

    // 创建文件夹
    public static void initPdfDir() {
        // Unlike the other init methods, this skips the mounted-storage check and always attempts
        // mkdirs. Its log lines reuse the initImageDir tag text.
        File dir = new File(PDFPATH);
        boolean exists = dir.exists();

        LogUtils.d(TAG, "initImageDir " + exists);

        if (!exists) {
            boolean mkdirs = dir.mkdirs();
            LogUtils.d(TAG, "initImageDir " + mkdirs);
        }
    }

    // 创建文件夹
    public static void initImageShot() {

        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            LogUtils.d(TAG, "initImageDir ");
            File dir = new File(SCREENSHOTPATH);
            if (!dir.exists()) {
                boolean mkdirs = dir.mkdirs();
                LogUtils.d(TAG, "initImageDir " + mkdirs);
            }
        } else {
            LogUtils.d(TAG, "initImageDir false");
        }
    }

    /**
     * 把Bitmap对象保存为本地文件
     *
     * @param path
     * @param image
     */
    public static String saveBitmapToFile(String path, Bitmap image) {
        // Deletes any existing file first, so the PNG always replaces it. createNewFile throws
        // when the parent directory is missing, and that ends in a null return.
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            String msg = "在保存图片时出错：" + e.toString();
            return null;
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        // PNG is lossless, so Android ignores the quality value of 100 here. The absolute path is
        // returned only if compression reported success and flush and close completed; every
        // failure path returns null.
        boolean compressed = image.compress(Bitmap.CompressFormat.PNG, 100, fos);
        try {
            fos.flush();
            fos.close();
            return compressed ? file.getAbsolutePath() : null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Despite its name, this returns nothing: it creates the directory and any missing parents
     * when path does not exist, and ignores whether mkdirs succeeded.
     */
    public static void isPathExist(String path) {
        File imgFile = new File(path);
        if (!imgFile.exists()) {
            imgFile.mkdirs();
        }
    }

}
