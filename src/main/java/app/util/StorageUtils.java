/*
 * Tells whether external storage is mounted and writable; a read-only mount reports a different
 * state and gives false.
 */
package app.util;

import android.os.Environment;

public final class StorageUtils {

    /**
     * 判断 SDCard 是否可用
     */
    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
