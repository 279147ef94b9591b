/*
 * Wraps a private SharedPreferences file for string values. init must run first; until then writes
 * are dropped and reads return an empty string, even when a different default was passed.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PgyerCache {
    public static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("pgyerCache", Context.MODE_PRIVATE);
    }


    public static void putString(String key, String value) {
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // apply() writes to disk asynchronously, so the value is readable at once but may not be
        // persisted yet.
        editor.apply();
    }

    public static String getStringOrDefault(String key, String defaultValue) {
        if (prefs == null) {
            return "";
        }
        return prefs.getString(key, defaultValue);
    }

    public static String getString(String key) {
        return getStringOrDefault(key, "");
    }
}
