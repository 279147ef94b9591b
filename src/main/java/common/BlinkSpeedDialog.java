/*
 * Wraps one AlertDialog, built in the constructor, with a nine-row list, a negative button and a
 * cancel listener, and forwards user actions to listeners set afterwards. The listeners are read
 * only when a click happens, so they may be set before or after show.
 */
package common;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Picks the torch blink speed: item which (0..8) is speed which+1, faster further down the list.
 * Cancel (button or back key) reports onCancelClick.
 */
public class BlinkSpeedDialog {
    /**
     * Nine labels; a label's position, 0 to 8, is the value passed on as which.
     */
    private static final String[] SPEEDS = {"1档（最慢）", "2档", "3档", "4档", "5档", "6档", "7档", "8档", "9档（最快）"};

    public interface OnCancelClickListener {
        void onCancelClick();
    }

    public interface OnSpeedSelectListener {
        /**
         * Receives the raw list position rather than the speed, so row 3 arrives as 3 and the
         * receiver adds one to get speed 4.
         */
        void onClick(int which);
    }

    private final AlertDialog dialog;
    private OnCancelClickListener cancelClickListener;
    private OnSpeedSelectListener speedSelectListener;

    public BlinkSpeedDialog(Context context) {
        dialog = new AlertDialog.Builder(context)
                .setTitle("闪烁速度")
                .setItems(SPEEDS, (d, which) -> {
                    // With no listener set, a pick does nothing beyond closing the dialog, which
                    // an AlertDialog list item does by itself.
                    if (speedSelectListener != null) {
                        speedSelectListener.onClick(which);
                    }
                })
                .setNegativeButton("取消", (d, which) -> {
                    if (cancelClickListener != null) {
                        cancelClickListener.onCancelClick();
                    }
                })
                .setOnCancelListener(d -> {
                    if (cancelClickListener != null) {
                        cancelClickListener.onCancelClick();
                    }
                })
                .create();
    }

    public void setOnCancelClickListener(OnCancelClickListener listener) {
        cancelClickListener = listener;
    }

    public void setOnSpeedSelectListener(OnSpeedSelectListener listener) {
        speedSelectListener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
