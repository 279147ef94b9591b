/*
 * Reads the intent extras once in onCreate and builds a TextView in code, then adds it to the
 * activity_led container. The container also takes the background colour and closes the screen on
 * a tap.
 */
package com.caldatra.sensor.activity.tools;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseNoSensorActivity;

/**
 * LED 静止字幕: the text "nr" stands centred on the landscape screen, in the colours "bjys"
 * (background) and "wzys" (text), at size "dx" (sp) set on LedScreenActivity.
 */
public class Led2Activity extends BaseNoSensorActivity {

    public TextView ledText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_led);
        FrameLayout container = findViewById(R.id.led_container);
        // Color.parseColor throws when the extra is absent or not a colour string, so the opener
        // must pass both bjys and wzys.
        container.setBackgroundColor(Color.parseColor(getIntent().getStringExtra("bjys")));
        ledText = new TextView(this);
        ledText.setGravity(Gravity.CENTER);
        ledText.setText(getIntent().getStringExtra("nr"));
        ledText.setTextColor(Color.parseColor(getIntent().getStringExtra("wzys")));
        // Text size has a floor of 10 sp: a missing dx reads as 0 and gives 10 sp, while dx 48
        // stays 48 sp.
        ledText.setTextSize(TypedValue.COMPLEX_UNIT_SP, Math.max(getIntent().getIntExtra("dx", 0), 10));
        container.addView(ledText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        container.setOnClickListener(v -> finish());
    }
}
