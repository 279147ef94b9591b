/*
 * Image view that can be moved by assigning its frame directly.
 */
package com.caldatra.sensor.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class BallView extends AppCompatImageView {

    public BallView(Context context) {
        super(context);
    }

    public BallView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Puts the top-left corner at the given parent coordinates and keeps the current size; left 10
     * and top 20 on a 50 by 50 view give the frame 10, 20, 60, 70.
     */
    public void offsetFrame(int parentlayout_left, int parentlayout_top) {
        super.setFrame(parentlayout_left, parentlayout_top, parentlayout_left + this.getWidth(), parentlayout_top + this.getHeight());
    }

}
