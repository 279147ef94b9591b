package cn.belrovio.utils;

import android.content.Context;

/** Resources looked up by name. */
public class CPResourceUtil {
    /** The colour value of the colour resource with that name; 0 (transparent) when there is none. */
    public static int getColorId(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "color", context.getPackageName());
        return id == 0 ? 0 : context.getResources().getColor(id);
    }
}
