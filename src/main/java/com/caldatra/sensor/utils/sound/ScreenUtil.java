/*
 * Returns the density scale factor of the default display, read through the WindowManager service;
 * only static use is possible, since the constructor is private.
 */
package com.caldatra.sensor.utils.sound;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * 屏幕相关帮助类
 */
public class ScreenUtil {

    private ScreenUtil() {
    }

    /**
     * System Density of the Device
     */
    public static float getDensity(Context mContext) {
        Context context = mContext;
        // An Activity is replaced by its application context before the service lookup.
        if (mContext instanceof Activity) {
            context = mContext.getApplicationContext();
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(metrics);
        return metrics.density;
    }
}
