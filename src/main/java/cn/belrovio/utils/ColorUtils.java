package cn.belrovio.utils;

import cn.belrovio.base.LeanCloudApp;

/**
 * Colour helpers: coloured icon lookup (as ColorChangeUtils), a colour resource's value, and the
 * inverse of a colour.
 */
public class ColorUtils {
    private static ColorUtils instance;

    public static synchronized ColorUtils getInstance() {
        if (instance == null) {
            instance = new ColorUtils();
        }
        return instance;
    }

    public Integer getColorIcon(String iconName, String color) {
        return ColorChangeUtils.getInstance().getColorIcon(iconName, color);
    }

    /** The ARGB value of a colour resource. */
    public int getHexColor(int colorRes) {
        return LeanCloudApp.getInstance().getResources().getColor(colorRes);
    }

    /** The RGB inverse, alpha kept. */
    public int invertColor(int color) {
        return (color & 0xFF000000) | (~color & 0x00FFFFFF);
    }
}
