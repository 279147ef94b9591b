/*
 * Static helpers for the SDK: 32-character identifiers built from an MD5 prefix (random or
 * device-derived) plus the current time in hex, and a check of that format against ^[0-9a-f]{32}$.
 * Also provides stack-trace and file reading into buffers, and number parsing that returns null on
 * failure.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.DeviceUtils;
import app.core.Md5Utils;

public class PgyerUtils {
    public static PgyerUtils instance;
    public static String TAG = "PGY_Utils";

    public static void warnNotInitialized() {
        Log.w(TAG, "You have not initialized it pgyerSDK");
    }

    /**
     * Counts the indexes i in findtext at which originalText starts, testing every start position,
     * so overlapping matches count: "aaa" with "aa" gives 2.
     */
    public static int countOccurrences(String findtext, String originalText) {
        int n = 0;
        for (int i = 0; i < findtext.length(); i++) {
            if (i == findtext.indexOf(originalText, i)) {
                n++;
            }

        }
        return n;
    }

    /**
     * Same layout as generateRandomId, but the time part is the current time shifted by timestamp
     * milliseconds.
     */
    public static String generateTimedId(long timestamp) {
        String tempId = Md5Utils.md5(String.valueOf(
                Double.valueOf(1 + Math.random() * 99999999).intValue())).substring(0, 16);
        tempId = "0" + Long.toHexString(System.currentTimeMillis() + timestamp) + tempId;
        // %32s only pads on the left: a 1+11+16 = 28 character string gets four spaces turned into
        // f, giving ffff0..., and a longer string is not truncated.
        tempId = String.format("%32s", tempId).replace(' ', 'f');
        return tempId;
    }

    public static String generateDeviceBasedId(Context context) {
        // Unlike the other generators, the 16-character suffix comes from the device ID, so IDs
        // from one device share it and differ only in the time part.
        String deviceHash = Md5Utils.md5(DeviceUtils.getDeviceId(context)).substring(0, 16);
        deviceHash = "0" + Long.toHexString(System.currentTimeMillis()) + deviceHash;
        deviceHash = String.format("%32s", deviceHash).replace(' ', 'f');
        return deviceHash;
    }

    public static PgyerUtils getInstance() {
        if (instance == null) {
            instance = new PgyerUtils();
        }
        return instance;
    }

    public static String generateRandomId() {
        String uuid32 = Md5Utils.md5(String.valueOf(
                Double.valueOf(1 + Math.random() * 99999999).intValue())).substring(0, 16);
        uuid32 = "0" + Long.toHexString(System.currentTimeMillis()) + uuid32;
        uuid32 = String.format("%32s", uuid32).replace(' ', 'f');
        return uuid32;
    }

    public static String generateSessionId() {
        String eventId32 = Md5Utils.md5(String.valueOf(
                Double.valueOf(1 + Math.random() * 99999999).intValue())).substring(0, 16);
        eventId32 = "0" + Long.toHexString(System.currentTimeMillis()) + eventId32;
        eventId32 = String.format("%32s", eventId32).replace(' ', 'f');
        return eventId32;
    }

    public StringBuffer getStackTraceString(Throwable tr) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);
        return sw.getBuffer();
    }

    /**
     * Decodes bytes with the platform default charset and appends each line plus a newline, so a
     * last line without one gains it.
     */
    public void readFileInto(StringBuffer fileData, String filePath) throws IOException {
        FileInputStream fis = new FileInputStream(filePath);
        BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
        String line = null;
        while ((line = reader.readLine()) != null) {
            fileData.append(line).append("\n");
        }
        reader.close();
        fis.close();
    }

    /**
     * Returns null instead of throwing for null or malformed input, e.g. "12x".
     */
    public static Long parseLong(String value) {
        Long longValue = null;
        try {
            longValue = Long.valueOf(value);
        } catch (Exception e) {
        }
        return longValue;
    }

    public static Double parseDouble(String value) {
        Double doubleValue = null;
        try {
            doubleValue = Double.valueOf(value);
        } catch (Exception e) {
        }
        return doubleValue;
    }

    public boolean isHexId32(String eventId) {
        if (TextUtils.isEmpty(eventId)) {
            return false;
        }
        Pattern reg = Pattern.compile("^[0-9a-f]{32}$");
        Matcher mat = reg.matcher(eventId);
        boolean isHex = mat.matches();
        return isHex;
    }
}
