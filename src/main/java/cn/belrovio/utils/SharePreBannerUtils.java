package cn.belrovio.utils;

import android.content.Context;

/** Int settings of the banner, by key; 0 when not set. */
public class SharePreBannerUtils {
    public enum Key {
        bannerIndex
    }

    public static int getShareInt(Context context, Key key) {
        return context.getSharedPreferences("share_banner", Context.MODE_PRIVATE).getInt(key.name(), 0);
    }
}
