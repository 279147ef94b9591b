package com.caldatra.sensor.activity.tools;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseNoSensorActivity;

/**
 * LED 滚动字幕: the text "nr" runs from right to left across the landscape screen, in the colours
 * "bjys" (background) and "wzys" (text), at size "dx" (sp) and speed "sd" set on LedScreenActivity.
 */
public class Led1Activity extends BaseNoSensorActivity {

    public MarqueeView marqueeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_led);
        FrameLayout container = findViewById(R.id.led_container);
        container.setBackgroundColor(Color.parseColor(getIntent().getStringExtra("bjys")));
        marqueeView = new MarqueeView(this, getIntent().getStringExtra("nr"),
                Color.parseColor(getIntent().getStringExtra("wzys")),
                Math.max(getIntent().getIntExtra("dx", 0), 10), getIntent().getIntExtra("sd", 0));
        container.addView(marqueeView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        container.setOnClickListener(v -> finish());
    }

    /**
     * Draws the text on one line, vertically centred, and moves it left by (speed + 1) dp a frame;
     * when it has left the screen it starts again at the right edge.
     */
    public static class MarqueeView extends View {
        public final String text;
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final float step;
        public float offsetX = Float.NaN;

        public MarqueeView(Context context, String text, int textColor, int textSizeSp, int speed) {
            super(context);
            this.text = text;
            paint.setColor(textColor);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, getResources().getDisplayMetrics()));
            step = (speed + 1) * getResources().getDisplayMetrics().density;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float textWidth = paint.measureText(text);
            if (Float.isNaN(offsetX) || offsetX < -textWidth) {
                offsetX = getWidth();
            }
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(text, offsetX, getHeight() / 2f - (fm.ascent + fm.descent) / 2f, paint);
            offsetX -= step;
            postInvalidateOnAnimation();
        }
    }
}
