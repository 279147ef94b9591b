/*
 * Caches the default display's pixel size, density and size in dp in static fields, which init
 * fills once and dp2px reads.
 */
package display;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtil {
    public static int screenWidth;
    public static int screenHeight;
    public static float density;
    public static int screenWidthDp;
    public static int screenHeightDp;
    public static int dp2px(float f){
        // Rounds to the nearest pixel: density 2.75 and 10 dp give 27.5 + 0.5, truncated to 28;
        // before init the density is 0, so the result is 0.
        return (int) (density * f + 0.5F);
    }

    public static boolean initialized;

    public static void init(Context context) {
        if (initialized || context == null) {
            return;
        } else {
            initialized = true;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager)context.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
            density = displayMetrics.density;
            screenWidthDp = (int) (screenWidth / density);
            screenHeightDp = (int) (screenHeight / density);
        }
    }
}
