/*
 * Exposes a process-wide singleton whose two version-check methods each write a verbose log line
 * and then pass the activity and the callback or info object unchanged to the AnalyticsCore
 * singleton, which does the actual checking.
 */
package analytics;

import android.app.Activity;

import sdkupdate.ApkVersionCallback;
import sdkupdate.ApkInfo;

import sdkcore.AnalyticsCore;

import app.util.PgyerLog;

public class AnalyticsManager {
    //单例
    public static volatile AnalyticsManager instance;

    /**
     * Double-checked locking: the unsynchronized null test skips the lock once the instance
     * exists, and the volatile field lets other threads that see it non-null also see it fully
     * constructed.
     */
    public static AnalyticsManager getInstance() {
        if (instance == null) {
            synchronized (AnalyticsManager.class) {
                if (instance == null) {
                    instance = new AnalyticsManager();
                }
            }
        }
        return instance;
    }
    /**
     * 检查APK版本
     * @param activity 当前的Activity
     * @param apkVersionCallback 版本检查回调
     */
    public void checkApkVersionWithCallback(Activity activity,
                                            ApkVersionCallback apkVersionCallback) {
        PgyerLog.verbose("PGY_AnalyticsSdkApi", "user checkout apk version ");
        AnalyticsCore.getInstance().checkApkVersionWithCallback(activity, apkVersionCallback);
    }

    /**
     * 检查APK版本
     * @param activity 当前的Activity
     * @param apkInfo APK信息
     */
    public void checkApkVersionWithInfo(Activity activity, ApkInfo apkInfo) {
        PgyerLog.verbose("PGY_AnalyticsSdkApi", "user checkout apk version ");
        AnalyticsCore.getInstance().checkApkVersionWithInfo(activity, apkInfo);
    }



}
