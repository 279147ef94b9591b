/*
 * Shows two timers once the screen is created. A CountDownTimer writes each tick's second count
 * into textView and writes 0 when it finishes. A Chronometer counts upward from the moment
 * onCreate runs. Views are bound by ButterKnife before either timer touches them.
 */
package com.caldatra.sensor.activity.normal;

import android.os.Build;
import android.os.Bundle;
import android.widget.Chronometer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.caldatra.sensor.R;

import cn.belrovio.utils.CountDownTimer;

import com.caldatra.sensor.base.BaseActivity;

/**
 * 倒计时页面
 */
public class CountDownActivity extends BaseActivity {

    @BindView(R.id.chronometer)
    public Chronometer chronometer;
    @BindView(R.id.textView)
    public TextView textView;
    public CountDownTimer timer;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_count_down);
        // Binding must come before the timer and chronometer setup below, because their callbacks
        // and calls dereference the bound textView and chronometer fields.
        ButterKnife.bind(this);

        setupStatusBar();
        setupTitle();
        setupFavoriteButton();
        setupBackButton();

        //30秒倒计时，每秒刷新一次剩余秒数
        timer = new CountDownTimer(30, 1000L);
        timer.start(new CountDownTimer.OnTimerCallBack() {

            @Override
            public void onFinish() {
                // Writes 0 directly in onFinish, so the label reads zero at the end whatever value
                // the last tick wrote.
                textView.setText("0");
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onTick(int second) {
                textView.setText(second + "");
            }
        });

        //设置为正向计时
        if (Build.VERSION.SDK_INT >= 24) {
            // Chronometer.setCountDown exists only from API 24. Older devices skip the call, and
            // their chronometer counts up by default anyway.
            chronometer.setCountDown(false);
        }
        //开始计时
        chronometer.start();
    }


}
