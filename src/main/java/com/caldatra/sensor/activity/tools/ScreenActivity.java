/*
 * Shows a full-screen solid colour and changes it on each tap, closing the screen after the last
 * colour. colorStep counts taps from 0 to 3 and selects the next colour.
 */
package com.caldatra.sensor.activity.tools;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;

public class ScreenActivity extends BaseActivity {
    public LinearLayout linearLayout;
    /**
     * 0 before the first tap, rising by one per tap up to 3; 3 means the last colour is showing.
     */
    public int colorStep = 0;

    // Each tap shows the next test colour; the tap after the last one closes the screen.
    private void cycleBackgroundColor(View view) {
        // The checks run from 3 down to 0 so the increment in one branch cannot trigger the next
        // branch in the same call. For example, a tap at step 1 sets the second colour and makes
        // the step 2, and the step-2 check above has already been passed.
        if (colorStep == 3) {
            // finish does not return early, but no later branch matches 3, so the colour stays as
            // it is.
            finish();
        }
        if (colorStep == 2) {
            linearLayout.setBackgroundColor(Color.WHITE);
            colorStep++;
        }
        if (colorStep == 1) {
            linearLayout.setBackgroundColor(-16776962);
            colorStep++;
        }
        if (colorStep == 0) {
            linearLayout.setBackgroundColor(-16711935);
            colorStep++;
        }

    }

    public void setupFullscreenWindow() {

        final Window window = getWindow();

        if (window == null) {
            return;
        }

        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_FULLSCREEN);

        final WindowManager.LayoutParams attributes = window.getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        window.setAttributes(attributes);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_screen);
        setupFullscreenWindow();
        linearLayout = findViewById(R.id.colorLayout);
        linearLayout.setOnClickListener((view) -> {
            cycleBackgroundColor(view);
        });
    }

}
