/*
 * Shows a compass image that turns with the device's heading, and reads the orientation sensor
 * from onResume until onPause; onStop unregisters it too. Each reading starts a short rotation
 * animation from the last stored angle to the new one. It also writes the whole-degree heading
 * into a text view. At creation the top bar's height is set to the status-bar height.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;

import common.StatusBarUtils;

public class CompassActivity extends BaseActivity implements SensorEventListener {
    /**
     * Obtained in onCreate; onResume registers this activity as the listener, and onPause and
     * onStop unregister it.
     */
    public SensorManager sensorManager;
    public ImageView compassImage;
    /**
     * Rotation the image was last animated to, in degrees, which is the negated heading; the next
     * animation starts from here.
     */
    public float currentAngle = 0f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);

        compassImage = findViewById(R.id.img_compass);
        RelativeLayout top_layout = findViewById(R.id.top_layout);
        // The cast assumes the top layout's parent is a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) top_layout.getLayoutParams();
        layoutParams.height = statusBarHeight;
        top_layout.setLayoutParams(layoutParams);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        setupBackButton();
        setupFavoriteButton();
    }

    @Override
    public void onPause() {
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers with the default orientation sensor at game rate; each event arrives in
        // onSensorChanged below.
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            /* 0 ~ 359
             * 0 is north
             * 90 is east
             * 180 is south
             * 270 is west
             */
            float angle = event.values[0];
            /* antimockwise is -0 ～ -360
             * to make it clockwise
             */
            float toAngle = -angle;
            // Pivots at the image centre, half its own width and height. Example: a previous
            // heading of 30 and a new heading of 90 animate from -30 to -90 degrees, so the dial
            // turns opposite to the device.
            RotateAnimation ra =
                    new RotateAnimation(currentAngle, toAngle, Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
            /* The duration of animation */
            ra.setDuration(100);
            /* start the animation */
            compassImage.startAnimation(ra);
            // Stored so the next event's animation begins at this rotation rather than at zero.
            currentAngle = toAngle;
            TextView dir = findViewById(R.id.directionText);
            // The int cast truncates, so 89.7 is shown as 89°.
            dir.setText((int) angle + "°");
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onStop() {
        sensorManager.unregisterListener(this);
        super.onStop();
    }

}
