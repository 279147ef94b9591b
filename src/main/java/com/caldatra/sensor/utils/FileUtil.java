/*
 * Resolves where the tools read and write files. convertUriToFilePath tries, in order, a file URI,
 * the three documents providers and a data-column query on content URIs, and falls back to
 * copyToCache, which streams the content into the cache folder. decodeSampleBitmapFromPath reads
 * only the image bounds first, to choose a sample size before the real decode. The folder helpers
 * build on getExternalStorageDir. openFolder hands a folder to other apps through the file
 * provider.
 */
package com.caldatra.sensor.utils;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.caldatra.sensor.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers of the picture and media tools: the app's folder on external storage, picked
 * content URIs turned into file paths, sampled bitmap decoding and opening a folder.
 */
public class FileUtil {

    public static String getExternalStorageDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * The app's own folder on external storage, named after app_name, e.g. "/storage/emulated/0/传感器工具箱".
     */
    public static String getDirName(Context context) {
        return getExternalStorageDir() + File.separator + context.getString(R.string.app_name);
    }

    public static boolean isExistFile(String path) {
        // A null or empty path gives false without touching the file system.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean makeDir(String path) {
        File dir = new File(path);
        // Also true when the folder already exists; mkdirs creates any missing parent folders too.
        return dir.exists() || dir.mkdirs();
    }

    /** Creates the file at that path, with its folders; a path ending in "/" is a folder. */
    public static boolean createNewFile(String path) {
        File file = new File(path);
        try {
            // A path ending in "/" only creates folders. Otherwise the parent folders come first,
            // and createNewFile returns false if the file is already there.
            return path.endsWith("/") ? makeDir(path) : makeDir(file.getParent()) && file.createNewFile();
        } catch (java.io.IOException e) {
            return false;
        }
    }

    /**
     * The file behind a picked URI: a file URI's path, the MediaStore or document provider's data
     * column, or else a copy of the content in the app's cache.
     */
    public static String convertUriToFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // The path is returned as is, without checking that the file exists.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            // Document IDs here look like "primary:DCIM/a.jpg", which becomes the storage root +
            // "/DCIM/a.jpg". Other volumes fall through to the cache copy.
            if ("com.android.externalstorage.documents".equals(authority)) {
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return getExternalStorageDir() + File.separator + split[1];
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // IDs such as "image:42" choose the MediaStore table by type and look up the row
                // with _id 42.
                String[] split = docId.split(":");
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri != null && split.length > 1) {
                    String path = queryDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                    if (path != null) {
                        return path;
                    }
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // A "raw:" ID carries the file path itself after the four-character prefix.
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                try {
                    // Numeric IDs are looked up among public downloads. A non-numeric ID throws
                    // NumberFormatException, which is ignored, so it falls through to the copy.
                    String path = queryDataColumn(context, ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId)), null, null);
                    if (path != null) {
                        return path;
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // The data column is only used when a file actually exists at that path.
            String path = queryDataColumn(context, uri, null, null);
            if (path != null && new File(path).exists()) {
                return path;
            }
        }
        // Every case not resolved above ends here, including unknown document authorities.
        return copyToCache(context, uri);
    }

    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor. Any exception, such as a denied or failing query,
        // gives null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // getColumnIndex returns -1 when the provider has no such column.
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // File.getName keeps only the last segment of the display name.
                name = cursor.getString(0) != null ? new File(cursor.getString(0)).getName() : null;
            }
        } catch (Exception ignored) {
        }
        if (TextUtils.isEmpty(name)) {
            // The fallback name "picked" means a later copy under the same name overwrites the
            // earlier one.
            name = uri.getLastPathSegment() != null ? new File(uri.getLastPathSegment()).getName() : "picked";
        }
        File out = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            // Both resources open before this check, so the empty output file already exists when
            // null is returned.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            // Any read or write failure gives null; a partly written file may stay in the cache.
            return null;
        }
    }

    /**
     * Decodes the image at path, sampled down by a power of two until it fits reqWidth x reqHeight.
     */
    public static Bitmap decodeSampleBitmapFromPath(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // The loop keeps doubling while one more halving still reaches the request in either
        // dimension. For 4000 x 3000 with a request of 1000 x 1000: at 2, 4000/4 = 1000 passes; at
        // 4, 4000/8 = 500 and 3000/8 = 375 both fall short, so it stops at 4 and decodes 1000 x
        // 750.
        while (options.outWidth / (sampleSize * 2) >= reqWidth || options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Closes c if there is one; a failure to close is only printed. */
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offers the apps that can browse the folder at path. The folder goes out as a content URI of
     * the app's file provider, as Android refuses file URIs that leave the app.
     */
    public static void openFolder(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The authority is the package name plus ".file-provider". getUriForFile throws
        // IllegalArgumentException for a path outside the provider's configured roots.
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".file-provider", new File(path)), "*/*");
        // Lets the receiving app read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, "打开文件夹");
        // Needed because context may not be an Activity, and starting an activity from another
        // kind of context requires a new task.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
