/*
 * Decides whether the permission to read the installed-apps list is granted or refused for good,
 * and builds the intent that opens the app's permission settings. The grant and denial checks try
 * their branches in the same order. First comes a runtime check when the platform defines the
 * permission as dangerous. Next comes an app-op check on MIUI when AppOpsManager declares the
 * matching op. Otherwise a fixed default is returned. isRuntimePermission and
 * isInstalledAppsPermissionDefined pick the branch.
 */
package permission;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * 权限兼容判断类
 */
public final class PermissionUtils {

    /**
     * 获得权限设置页面跳转意图
     *
     * @param context 上下文
     * @return 权限设置页面跳转意图
     */
    public static Intent getPermissionSettingsIntent(@NonNull Context context) {
        if (SdkCompat.isMiui()) {
            Intent miuiPermissionIntent = null;
            // MIUI's own intent is built only with MIUI optimization on; otherwise null goes to
            // combine next to the app-details intent.
            if (SdkCompat.isMiuiOptimization()) {
                miuiPermissionIntent = IntentFactory.getMiuiPermissionIntent(context);
            }
            return IntentCompat.combine(miuiPermissionIntent, IntentFactory.getApplicationDetailsIntent(context));
        }
        return IntentFactory.getApplicationDetailsIntent(context);
    }

    /**
     * 判断已安装应用列表权限是否被授予
     *
     * @param context 上下文
     * @return 已安装应用列表权限是否被授予。
     */
    public static boolean isInstalledAppsGranted(@NonNull Context context) {
        if (!SdkVersion.isKitKatOrLater()) {
            return true;
        }
        // 若该权限为运行时权限，则判断当前应用是否被授予。
        if (SdkVersion.isMarshmallowOrLater() && isRuntimePermission(context)) {
            // The runtime branch answers from AppOpsCompat.isGranted alone; the MIUI branch below
            // is not consulted.
            return AppOpsCompat.isGranted(context, "com.android.permission.GET_INSTALLED_APPS");
        }
        if (SdkCompat.isMiui() && isInstalledAppsPermissionDefined()) {
            // With MIUI optimization off, the permission is reported granted without asking the
            // system.
            if (!SdkCompat.isMiuiOptimization()) {
                return true;
            }
            return AppOpsCompat.isOpAllowed(context, "OP_GET_INSTALLED_APPS", 10022);
        }

        return true;
    }

    /**
     * 判断是否已定义已安装应用列表权限。
     *
     * @return 是否已定义已安装应用列表权限。
     */
    public static boolean isInstalledAppsPermissionDefined() {
        if (!SdkVersion.isKitKatOrLater()) {
            return true;
        }
        try {
            // Looks the field up by reflection; a missing class or field means it is not defined.
            Class.forName(AppOpsManager.class.getName()).getDeclaredField("OP_GET_INSTALLED_APPS");
            // A declared field, whatever its value, counts as defined.
            return true;
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (NoSuchFieldException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * 判断已安装应用列表权限是否被明确拒绝。即是否点击了“不再提醒”。
     *
     * @param activity Activity 引用
     * @return 已安装应用列表权限是否被明确拒绝。
     */
    public static boolean isInstalledAppsDenied(@NonNull Activity activity) {
        if (!SdkVersion.isKitKatOrLater()) {
            return false;
        }
        if (SdkVersion.isMarshmallowOrLater() && isRuntimePermission(activity)) {
            // Refused for good only when it is not granted and no rationale is due, e.g.
            // granted=false with rationale=true gives false.
            return !AppOpsCompat.isGranted(activity, "com.android.permission.GET_INSTALLED_APPS") && !AppOpsCompat.shouldShowRationale(activity, "com.android.permission.GET_INSTALLED_APPS");
        }
        if (SdkCompat.isMiui() && isInstalledAppsPermissionDefined()) {
            if (!SdkCompat.isMiuiOptimization()) {
                return false;
            }
            // isRuntimePermission was false to get here, so isInstalledAppsGranted redoes that
            // check, falls to its MIUI branch, and its app-op answer is inverted.
            return !isInstalledAppsGranted(activity);
        }
        return false;
    }

    /**
     * 判断已安装应用列表权限否已使用运行时权限
     *
     * @param context 上下文
     * @return 是否已使用运行时权限
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean isRuntimePermission(Context context) {
        final String permission = "com.android.permission.GET_INSTALLED_APPS";
        try {
            final PermissionInfo permissionInfo = context.getPackageManager().getPermissionInfo(permission, 0);
            // A defined permission settles the answer here: if it is not dangerous the result is
            // false and the setting below is never read.
            if (permissionInfo != null) {
                // Before Android 9 the mask drops flag bits from protectionLevel, so dangerous
                // plus extra flags still counts as dangerous.
                return SdkVersion.isPOrLater() ? permissionInfo.getProtection() == PermissionInfo.PROTECTION_DANGEROUS : (permissionInfo.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        final String miuiSetting = "oem_installed_apps_runtime_permission_enable";
        try {
            // Used only when the permission is undefined: a value of 1 means runtime handling, any
            // other value means not, and a missing setting gives false.
            final int miuiResult = Settings.Secure.getInt(context.getContentResolver(), miuiSetting);
            return miuiResult == 1;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }
}
