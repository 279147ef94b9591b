package cn.belrovio.utils;

import android.util.Patterns;

public class RegExUtils {
    /** True when the text is a web address (scheme optional; domain or IP, optional port and path). */
    public static boolean isNetworkVerify(String url) {
        return url != null && Patterns.WEB_URL.matcher(url).matches();
    }
}
