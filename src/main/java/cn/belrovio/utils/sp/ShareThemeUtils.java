package cn.belrovio.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

import cn.belrovio.utils.ColorChangeUtils;

/**
 * Stores the theme the user picked: the icon colour name (ColorChangeUtils names, "light_blue" when
 * none was picked) and the background theme index (0 when none was picked).
 */
public class ShareThemeUtils {
    private static final String FILE = "share_theme";
    private static final String ICON_COLOR = "icon_color";
    private static final String BACKGROUND = "background";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getIconColor(Context context) {
        return sp(context).getString(ICON_COLOR, ColorChangeUtils.LightBlue);
    }

    public static void setIconColor(Context context, String color) {
        sp(context).edit().putString(ICON_COLOR, color).apply();
    }

    public static int getBackground(Context context) {
        return sp(context).getInt(BACKGROUND, 0);
    }

    public static void setBackground(Context context, int background) {
        sp(context).edit().putInt(BACKGROUND, background).apply();
    }
}
