/*
 * Returns the application context held by SensorApp, for code without a Context of its own.
 */
package app.util;

import android.content.Context;

import com.caldatra.sensor.base.SensorApp;

/**
 * 全局 Application 上下文。
 */
public final class App {
    public static Context getApp() {
        return SensorApp.getContext();
    }
}
