package cn.belrovio.utils;

import cn.belrovio.base.LeanCloudApp;

/**
 * Icon colour names, as ShareThemeUtils stores them, and the lookup of a coloured icon: the drawable
 * named "iconName_colour" (e.g. favorite_border_gold).
 */
public class ColorChangeUtils {
    public static final String Blue = "blue";
    public static final String Orange = "orange";
    public static final String White = "white";
    public static final String Gold = "gold";
    public static final String Red = "red";
    public static final String Green = "green";
    public static final String LightBlue = "light_blue";
    public static final String Gery = "gery";

    private static ColorChangeUtils instance;

    public static synchronized ColorChangeUtils getInstance() {
        if (instance == null) {
            instance = new ColorChangeUtils();
        }
        return instance;
    }

    /** The drawable id of the icon in that colour, or null when there is none. */
    public Integer getColorIcon(String iconName, String color) {
        if (iconName == null || color == null) {
            return null;
        }
        LeanCloudApp app = LeanCloudApp.getInstance();
        int id = app.getResources().getIdentifier(iconName + "_" + color, "drawable", app.getPackageName());
        return id == 0 ? null : id;
    }
}
