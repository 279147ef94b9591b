/*
 * Static helpers that return device and locale facts from android.os.Build and java.util.Locale,
 * plus getSize, which only writes display sizes to the log. None of them keep state, and only
 * getSize needs an Activity; getIMEI ignores its Context.
 */
package com.caldatra.sensor.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import android.util.Log;

import java.util.Locale;

/**
 * 获取设备相关信息的工具类
 */


public class EquipmentUtil {
    private static String TAG = EquipmentUtil.class.getSimpleName();

    /**
     * 获得手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 获得系统所用语言
     */
    public static String getSystemLanguage() {
        // Returns the ISO language code of the current default locale, such as en, so the result
        // follows any change to the default locale.
        return Locale.getDefault().getLanguage();
    }


    /**
     * 获得系统可用语言列表
     */
    public static Locale[] getSystemLanguageList() {
        // Lists every locale the Java runtime supports, not only those the user has enabled.
        return Locale.getAvailableLocales();
    }

    /**
     * 获得手机厂商
     */
    public static String getDeviceBrand() {
        // BRAND and MANUFACTURER are separate Build fields and can differ on the same device.
        return Build.BRAND;
    }

    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 获得系统版本
     */
    public static String getSystemVersion() {
        // Returns the user-visible release string, not the numeric SDK level in
        // Build.VERSION.SDK_INT.
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取设备的IMEI（始终返回null）
     */
    public static String getIMEI(Context context) {
        return null;
    }

    /**
     * 获取设备名
     */
    public static String getSystemDevice() {
        // Build.DEVICE is a separate field from MODEL and BRAND.
        return Build.DEVICE;
    }

    /**
     * Reads the display size five ways and logs each result with Log.d under TAG; nothing is
     * returned. These are window sizes, which can leave out system bars, so they may not equal the
     * physical screen.
     */
    public static void getSize(Activity activity) {
        WindowManager winManager2 = (WindowManager) activity
                .getSystemService(Context.WINDOW_SERVICE);
        // Display.getWidth and getHeight are deprecated ways to read the same default display that
        // the DisplayMetrics calls below read.
        int width = winManager2.getDefaultDisplay().getWidth();//过时的方法
        int height = winManager2.getDefaultDisplay().getHeight();
        Log.d(TAG, "getSize" + width + " x " + height);

        WindowManager winManager3 = activity.getWindowManager();
        int width3 = winManager3.getDefaultDisplay().getWidth();//过时的方法
        int height3 = winManager3.getDefaultDisplay().getHeight();
        Log.d(TAG, "getSize2" + width3 + " x " + height3);


        WindowManager winManager = activity.getWindowManager();
        DisplayMetrics displayMetrics2 = new DisplayMetrics();
        winManager.getDefaultDisplay().getMetrics(displayMetrics2);
        int widthPixels = displayMetrics2.widthPixels;
        int heightPixels = displayMetrics2.heightPixels;
        float density2 = displayMetrics2.density;
        Log.d(TAG, "getSize3" + widthPixels + " x " + heightPixels + " density2 " + density2);

        // Resource metrics come from the activity's resources rather than from a Display call, so
        // this reading can be compared with the two getMetrics results.
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int widthPixels4 = metrics.widthPixels;
        int heightPixels4 = metrics.heightPixels;
        float density4 = metrics.density;
        Log.d(TAG, "getSize4" + widthPixels4 + " x " + heightPixels4 + " density3 " + density4);

        DisplayMetrics displayMetrics5 = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics5);
        int widthPixels5 = displayMetrics5.widthPixels;
        int heightPixels5 = displayMetrics5.heightPixels;
        float density5 = displayMetrics5.density;

        Log.d(TAG, "getSize5" + widthPixels5 + " x " + heightPixels5 + " density " + density5);

    }

}
