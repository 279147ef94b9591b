package permission;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

/**
 * 版本兼容
 */
@SuppressLint("AnnotateVersionCheck")
public final class SdkVersion {

    /**
     * 是否是 Android 10.0 及以上
     *
     * @return boolean
     */
    public static boolean isQOrLater() {
        // SDK_INT is the API level of the running device and stays fixed for the process.
        return Build.VERSION.SDK_INT >= 29;
    }

    /**
     * 是否是 Android 11.0 及以上
     *
     * @return boolean
     */
    public static boolean isROrLater() {
        return Build.VERSION.SDK_INT >= 30;
    }

    /**
     * 是否是 Android 13.0 及以上
     *
     * @return boolean
     */
    public static boolean isTiramisuOrLater() {
        return Build.VERSION.SDK_INT >= 33;
    }

    /**
     * 是否是 Android 12.0 及以上
     *
     * @return boolean
     */
    public static boolean isSOrLater() {
        return Build.VERSION.SDK_INT >= 31;
    }

    /**
     * 是否是 Android 8.0 及以上
     *
     * @return boolean
     */
    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= 26;
    }

    /**
     * 是否是 Android 9.0 及以上
     *
     * @return boolean
     */
    public static boolean isPOrLater() {
        return Build.VERSION.SDK_INT >= 28;
    }

    /**
     * 是否是 Android 4.4 及以上，始终成立
     *
     * @return boolean
     */
    public static boolean isKitKatOrLater() {
        // Callers branching on this always take the newer-version path, whatever the device.
        return true;
    }

    /**
     * 是否是 Android 4.1 及以上，始终成立
     *
     * @return boolean
     */
    public static boolean isJellyBeanOrLater() {
        return true;
    }

    /**
     * 是否是 Android 4.2 及以上，始终成立
     *
     * @return boolean
     */
    public static boolean isJellyBeanMr1OrLater() {
        return true;
    }

    /**
     * 是否是 Android 4.3 及以上，始终成立
     *
     * @return boolean
     */
    public static boolean isJellyBeanMr2OrLater() {
        return true;
    }

    /**
     * 是否是 Android 5.0 及以上，始终成立
     *
     * @return boolean
     */
    public static boolean isLollipopOrLater() {
        return true;
    }

    /**
     * 是否是 Android 6.0 及以上，始终成立
     *
     * @return boolean
     */
    public static boolean isMarshmallowOrLater() {
        return true;
    }

    /**
     * 是否是 Android 5.1 及以上，始终成立
     *
     * @return boolean
     */
    public static boolean isLollipopMr1OrLater() {
        return true;
    }

    /**
     * 获取 SDK 版本
     *
     * @return int
     */
    public static int getSdkInt() {
        // Device API level, e.g. 33 on Android 13; the is*OrLater checks compare against this
        // value.
        return Build.VERSION.SDK_INT;
    }

    /**
     * 获取 Target SDK 版本
     *
     * @param context Context
     * @return int
     */
    public static int getTargetSdk(Context context) {
        // Comes from the app's manifest, not the device, so it can differ from getSdkInt(): an app
        // targeting 30 on an API 33 device gets 30 here and 33 there.
        return context.getApplicationInfo().targetSdkVersion;
    }
}
