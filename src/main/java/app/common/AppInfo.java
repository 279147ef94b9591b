package app.common;

import android.content.Context;
import android.provider.Settings;

/** Facts about this installation that requests carry. */
public final class AppInfo {
    private AppInfo() {
    }

    /** The device's id for this app (Settings.Secure.ANDROID_ID), or "" when it has none. */
    public static String getClientId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
