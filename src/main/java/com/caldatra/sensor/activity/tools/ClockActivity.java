/*
 * Full-screen clock that keeps the display on and shows the current time in a TickerView and the
 * date in a TextView. onCreate binds the views and then schedules a Timer task every 1000 ms
 * starting at once. The task runs on the Timer's background thread and passes both text updates to
 * the UI thread. Tapping the root layout calls toggleColors, which flips colorInverted and
 * animates the background and text colors between black and white over 800 ms. onDestroy cancels
 * the Timer.
 */
package com.caldatra.sensor.activity.tools;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseNoSensorActivity;
import com.robinhood.ticker.TickerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import ticker.TickerCharacters;

public class ClockActivity extends BaseNoSensorActivity {

    public TextView dateText;
    public TickerView timeText;
    public ConstraintLayout rootLayout;
    /**
     * A single Timer with one background thread runs the tick task. After cancel in onDestroy,
     * this Timer cannot be scheduled again.
     */
    public final Timer timer = new Timer();
    /**
     * toggleColors treats false as a black background with white text. The first tap therefore
     * animates to a white background with black text.
     */
    public boolean colorInverted = false;

    public static TextView getDateText(ClockActivity activity) {
        return activity.dateText;
    }

    public static TickerView getTimeText(ClockActivity activity) {
        return activity.timeText;
    }

    /**
     * Each branch flips the flag, then starts three 800 ms animators together: the background goes
     * one way and both texts go the opposite way, so the texts end up contrasting with the
     * background. The property names resolve to setBackgroundColor and setTextColor on the
     * targets. ArgbEvaluator blends each color channel separately instead of interpolating the
     * packed int.
     */
    private void toggleColors(View view) {
        if (colorInverted) {
            //背景变黑字变白
            colorInverted = false;
            ObjectAnimator ValueAnimator = ObjectAnimator.ofInt(rootLayout,
                    "BackgroundColor",
                    new int[]{0xffffffff, 0xff000000});
            ValueAnimator.setDuration(800);
            ValueAnimator.setEvaluator(new ArgbEvaluator());
            ValueAnimator.setRepeatMode(ObjectAnimator.RESTART);
            ValueAnimator.start();

            ObjectAnimator ValueAnimator2 = ObjectAnimator.ofInt(timeText,
                    "TextColor",
                    new int[]{0xff000000, 0xffffffff});
            ValueAnimator2.setDuration(800);
            ValueAnimator2.setEvaluator(new ArgbEvaluator());
            ValueAnimator2.setRepeatMode(ObjectAnimator.RESTART);
            ValueAnimator2.start();

            ObjectAnimator ValueAnimator3 = ObjectAnimator.ofInt(dateText,
                    "TextColor",
                    new int[]{0xff000000, 0xffffffff});
            ValueAnimator3.setDuration(800);
            ValueAnimator3.setEvaluator(new ArgbEvaluator());
            ValueAnimator3.setRepeatMode(ObjectAnimator.RESTART);
            ValueAnimator3.start();
        } else {
            //背景白色字变黑
            colorInverted = true;
            ObjectAnimator ValueAnimator = ObjectAnimator.ofInt(rootLayout,
                    "BackgroundColor",
                    new int[]{0xff000000, 0xffffffff});
            ValueAnimator.setDuration(800);
            ValueAnimator.setEvaluator(new ArgbEvaluator());
            ValueAnimator.setRepeatMode(ObjectAnimator.RESTART);
            ValueAnimator.start();

            ObjectAnimator ValueAnimator2 = ObjectAnimator.ofInt(timeText,
                    "TextColor",
                    new int[]{0xffffffff, 0xff000000});
            ValueAnimator2.setDuration(800);
            ValueAnimator2.setEvaluator(new ArgbEvaluator());
            ValueAnimator2.setRepeatMode(ObjectAnimator.RESTART);
            ValueAnimator2.start();

            ObjectAnimator ValueAnimator3 = ObjectAnimator.ofInt(dateText,
                    "TextColor",
                    new int[]{0xffffffff, 0xff000000});
            ValueAnimator3.setDuration(800);
            ValueAnimator3.setEvaluator(new ArgbEvaluator());
            ValueAnimator3.setRepeatMode(ObjectAnimator.RESTART);
            ValueAnimator3.start();
        }
    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets setStatusBarColor take effect, and clearing
     * the translucent flag keeps it from overriding that color.
     */
    public void configureWindow() {
        final Window window = getWindow();
        //清除透明状态栏的FLAG
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //允许绘制系统栏背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //状态栏颜色透明
        window.setStatusBarColor(Color.TRANSPARENT);
        //状态栏字体颜色变成黑色
        getWindow().getDecorView().setSystemUiVisibility(9216);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock);
        // Keeps the display awake while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        configureWindow();
        rootLayout = findViewById(R.id.constraintLayoutRoot);
        timeText = findViewById(R.id.tickerViewTime);
        dateText = findViewById(R.id.textViewDate);
        // The character lists tell the ticker which characters it can scroll through between
        // values. The overshoot interpolator makes each changing digit slide slightly past its
        // target and settle back.
        timeText.setAnimationInterpolator(new OvershootInterpolator());
        timeText.setCharacterLists(TickerCharacters.characterLists());

        //配置按钮
        setupFavoriteButton();
        setupBackButton();

        // The task body runs on the Timer thread, but the ticker and text views must be changed on
        // the main thread, so the work is posted with runOnUiThread.
        TimerTask timerTask = new TimerTask() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void run() {
                //每秒更新一次显示
                runOnUiThread(() -> {
                    // HH is 24-hour time, so nine in the evening shows as 21:xx:xx. The time and
                    // the date each read their own new Date.
                    getTimeText(ClockActivity.this).setText(new SimpleDateFormat("HH:mm:ss").format(new Date()));
                    getDateText(ClockActivity.this).setText(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()));
                });
            }
        };
        // A delay of 0 draws the time at once instead of leaving the view blank for the first
        // second. Fixed-rate scheduling times each run from the first start, so late runs do not
        // shift later ticks.
        timer.scheduleAtFixedRate(timerTask, 0, 1000);

        //背景反色
        rootLayout.setOnClickListener(this::toggleColors);
    }

    @Override
    public void onDestroy() {
        // Without this, the Timer thread would keep posting updates for a destroyed screen.
        timer.cancel();
        super.onDestroy();
    }
}
