/*
 * Collects device facts from three kinds of source: Build fields and system services, files under
 * /proc and /sys, and reflection into system classes that may be absent. The file readers and
 * reflection calls catch their failures and return a neutral value ("0", 0, "" or false) instead
 * of throwing. RomInfo and Screen are plain holders filled by getRomInfo and getScreen.
 */
package com.caldatra.sensor.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;

/**
 * Device facts for the device panel: memory, storage, system, root, screen and CPU.
 */
public class PhoneUtils {

    /**
     * Total memory in bytes, from the MemTotal line of /proc/meminfo (kB), or 0 if unreadable.
     */
    public static long getMemoryInfo() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line = reader.readLine();
            if (line != null) {
                // Only the first line is read, with its digits kept: "MemTotal: 3809328 kB" gives
                // 3809328 * 1024 = 3900751872 bytes. A line with no digits throws
                // NumberFormatException, which is caught, so 0 is returned.
                return Long.parseLong(line.replaceAll("\\D+", "")) * 1024;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Available memory in bytes.
     */
    public static long getMemorySize(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // availMem is what the system reports free now, not the total.
        return memoryInfo.availMem;
    }

    /**
     * Size and free space of the data partition, in bytes.
     */
    public static RomInfo getRomInfo() {
        // Measures the partition holding Environment.getDataDirectory(); available bytes count
        // only the blocks that apps may use.
        StatFs data = new StatFs(Environment.getDataDirectory().getPath());
        return new RomInfo(data.getTotalBytes(), data.getAvailableBytes());
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * True on HarmonyOS, whose build class names the OS brand "harmony".
     */
    public static boolean isHarmonyOs() {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            // getOsBrand is static, so the receiver passed is ignored. Catching Throwable turns a
            // missing class or method on other systems into false.
            Object osBrand = buildEx.getMethod("getOsBrand").invoke(buildEx);
            return "harmony".equalsIgnoreCase(String.valueOf(osBrand));
        } catch (Throwable e) {
            return false;
        }
    }

    public static String getHarmonyVersion() {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            // SystemProperties is reached by reflection; get is static, so the class object is
            // only a placeholder receiver.
            return (String) get.invoke(systemProperties, "hw_sc.build.platform.version");
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * "是" when an su binary is found on one of the usual paths, otherwise "否".
     */
    public static String isSystemRoot() {
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/data/local/xbin/su", "/data/local/bin/su"};
        // Stops at the first su path that exists; it does not check that su can run.
        for (String path : paths) {
            if (new File(path).exists()) {
                return "是";
            }
        }
        return "否";
    }

    public static Screen getScreen(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // densityDpi is the density bucket; it is not the physical xdpi and ydpi used by
        // getPhysicsScreenSize.
        return new Screen(metrics.widthPixels, metrics.heightPixels, metrics.densityDpi);
    }

    /**
     * Diagonal of the screen in inches, from its pixels and the physical pixel density.
     */
    public static double getPhysicsScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Pixels divided by pixels per inch give inches: 1080 / 400 = 2.7 and 2340 / 400 = 5.85,
        // so sqrt(7.29 + 34.2225) is about 6.44 inches.
        double width = metrics.widthPixels / (double) metrics.xdpi;
        double height = metrics.heightPixels / (double) metrics.ydpi;
        return Math.sqrt(width * width + height * height);
    }

    /**
     * Highest or lowest frequency of CPU 0 in kHz, as text, or "0" when it cannot be read.
     */
    public static String getCpuFreq(boolean max) {
        String path = "/sys/devices/system/cpu/cpu0/cpufreq/" + (max ? "cpuinfo_max_freq" : "cpuinfo_min_freq");
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line = reader.readLine();
            // Only an all-digit line counts, e.g. "1800000" kHz, which is 1.8 GHz; anything else
            // falls back to "0".
            if (line != null && line.trim().matches("\\d+")) {
                return line.trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    public static int getCpuNumber() {
        // The number of processors the runtime reports as available right now.
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * Holds the total and available byte counts from getRomInfo.
     */
    public static class RomInfo {
        private final long total;
        private final long avalible;

        public RomInfo(long total, long avalible) {
            this.total = total;
            this.avalible = avalible;
        }

        public long getTotal() {
            return total;
        }

        public long getAvalible() {
            return avalible;
        }
    }

    /**
     * Holds the pixel width, pixel height and density dpi from getScreen.
     */
    public static class Screen {
        private final int width;
        private final int height;
        private final int dpi;

        public Screen(int width, int height, int dpi) {
            this.width = width;
            this.height = height;
            this.dpi = dpi;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getDpi() {
            return dpi;
        }
    }
}
