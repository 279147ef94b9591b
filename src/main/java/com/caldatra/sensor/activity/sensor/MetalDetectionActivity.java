/*
 * Uses the magnetometer as a metal detector by comparing each reading's field strength with a
 * fixed 80 μT threshold. Readings are shown per axis and as a two-decimal magnitude. Below the
 * threshold, a red ring shows how close the value is. At or above it, the status turns green, the
 * ring fills and the phone vibrates briefly. The listener is registered in onCreate and onResume
 * and removed in onPause and onDestroy.
 */
package com.caldatra.sensor.activity.sensor;

import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.white.progressview.CircleProgressView;

import java.math.BigDecimal;

public class MetalDetectionActivity extends BaseActivity implements SensorEventListener {
    public TextView xValueText;
    public TextView yValueText;
    public TextView zValueText;
    public TextView magnitudeText;
    public CircleProgressView progressView;
    public TextView statusText;

    public final String tag = "MetalDetector";
    public SensorManager sensorManager;
    /**
     * Set to 80 on every reading before the comparison, so any other value stored here is
     * overwritten by the next event.
     */
    public double threshold;//金属探测阈值

    /**
     * Must run after setContentView, because findViewById needs the inflated layout.
     */
    public final void bindViews() {
        xValueText = findViewById(R.id.xValueText);
        yValueText = findViewById(R.id.yValueText);
        zValueText = findViewById(R.id.zValueText);
        magnitudeText = findViewById(R.id.magnitudeText);

        progressView = findViewById(R.id.progressView);
        statusText = findViewById(R.id.statusText);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_metal_detection);
        ButterKnife.bind(this);
        setupStatusBar();
        setupTitle();
        setupBackButton();
        bindViews();
        setupFavoriteButton();
        // 初始化传感器
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        // 获取磁力计传感器
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onDestroy() {
        // 释放传感器资源
        if (sensorManager != null) {
            // The listener is also removed in onPause and registered again in onResume, so
            // readings stop while the screen is paused.
            sensorManager.unregisterListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (sensorManager != null) {
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            float xValue = event.values[0];
            float yValue = event.values[1];
            float zValue = event.values[2];

            //计算矢量和
            Double v = Math.sqrt(xValue * xValue + yValue * yValue + zValue * zValue);
            // BigDecimal with HALF_UP rounds the magnitude to two decimals, so 45.678 becomes
            // 45.68.
            BigDecimal bigDecimal = new BigDecimal(v);
            double value = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            xValueText.setText(xValue + " μT");
            yValueText.setText(yValue + " μT");
            zValueText.setText(zValue + " μT");
            magnitudeText.setText(value + " μT");
            threshold = 80;

            // The comparison uses the rounded value, so 79.996 rounds to 80.00 and counts as
            // metal.
            if (value < threshold) {
                statusText.setTextColor(getResources().getColor(R.color.red));
                statusText.setText("未探测到金属");
                // Progress is the share of the threshold, truncated: 40.00 μT gives 50 and 79.99
                // gives 99.
                int percent = (int) (value / threshold * 100);
                progressView.setReachBarColor(getResources().getColor(R.color.red));
                progressView.setProgress(percent);
            } else {
                statusText.setTextColor(Color.parseColor("#00ff00"));
                statusText.setText("探测到金属");
                progressView.setReachBarColor(Color.parseColor("#00ff00"));
                progressView.setProgress(100);
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                //调用震动设备
                vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                // A 100 ms vibration runs on every reading at or above the threshold, so it
                // repeats as long as the field stays strong.
                vibrator.vibrate(100);
            }
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
