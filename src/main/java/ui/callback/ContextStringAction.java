/*
 * Single-method action taking a context, a string and an integer position.
 */
package ui.callback;

import android.content.Context;

public interface ContextStringAction {
    void run(Context ctx, String t, int position);
}
