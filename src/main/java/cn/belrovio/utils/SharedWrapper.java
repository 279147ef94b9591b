package cn.belrovio.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** One SharedPreferences file. */
public class SharedWrapper {
    private final SharedPreferences sp;

    public SharedWrapper(Context context, String file) {
        sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public void setString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
