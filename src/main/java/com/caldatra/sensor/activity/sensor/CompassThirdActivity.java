/*
 * Rotates a compass image opposite to the heading from the orientation sensor, animating each
 * change over 200 ms from the previous rotation to the new one. The listener is registered once in
 * onCreate and unregistered in onDestroy.
 */
package com.caldatra.sensor.activity.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;

/**
 * 指南针
 * 按方向传感器的数据旋转图片
 */

public class CompassThirdActivity extends BaseActivity implements SensorEventListener {
    public ImageView compassImage;
    public float currentAngle = 0f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass_third);
        setupTitle();
        setupStatusBar();
        setupBackButton();
        setupFavoriteButton();
        compassImage = findViewById(R.id.img_back);

        // Kept local; onDestroy looks the service up again to unregister this listener.
        SensorManager mSensorManager;

        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_FASTEST);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only orientation events are handled, which is the only sensor registered above.
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            float angle = event.values[0];
            float toAngle = -angle;
            // Pivots at the image centre. Example: a heading of 45 rotates the image to -45
            // degrees, starting from wherever the last event left it.
            RotateAnimation ra =
                    new RotateAnimation(currentAngle, toAngle, Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
            ra.setDuration(200);
            compassImage.startAnimation(ra);
            // Kept so the next animation begins from this rotation instead of jumping back to
            // zero.
            currentAngle = toAngle;
        }
    }

    @Override
    public void onDestroy() {
        ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

}
