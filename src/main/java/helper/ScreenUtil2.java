/*
 * Static helpers for screen and window width, screen height, px-to-dp conversion and showing the
 * soft keyboard.
 */
package helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.inputmethod.InputMethodManager;

public class ScreenUtil2 {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Width of the activity's window content, in pixels. */
    public static int getWindowWidth(Activity activity) {
        // The decor view is 0 wide until it has been laid out, so in that case the display width
        // is used instead.
        return activity.getWindow().getDecorView().getWidth() > 0
                ? activity.getWindow().getDecorView().getWidth() : getScreenWidth(activity);
    }

    public static int pxToDp(int px) {
        // Uses the system density rather than a context's, and the added 0.5 rounds positive
        // values: 45 px at density 2 gives 22.5 + 0.5, truncated to 23.
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** Shows the soft keyboard for the view that has focus in the activity. */
    public static void showSoftInput(Activity activity, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Nothing happens when there is no input manager or no focused view, because the keyboard
        // is shown for the current focus.
        if (imm != null && activity.getCurrentFocus() != null) {
            imm.showSoftInput(activity.getCurrentFocus(), InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
