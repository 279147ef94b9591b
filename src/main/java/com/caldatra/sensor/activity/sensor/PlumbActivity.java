/*
 * Shows a plumb-line dial that the accelerometer turns to follow the device's tilt. A button
 * switches between a camera preview behind the dial and a plain background. onCreate binds the
 * views, starts in the no-camera mode, registers for accelerometer updates and wires the favorite
 * and close buttons. onSensorChanged turns each reading into an angle and animates the dial to it,
 * keeping the last target in lastAngle. Each press of the rotate button requests camera permission
 * again and toggles the mode only once it is granted.
 */
package com.caldatra.sensor.activity.sensor;

import android.Manifest;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import cn.belrovio.utils.ToastUitls;
import cn.belrovio.widget.color.ColorImageView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.widget.ZoomView;

import permission.PermissionRequestBuilder;

public class PlumbActivity extends BaseActivity implements SensorEventListener {
    public ZoomView zoomView;
    public ImageView rotateButton;
    public SensorManager sensorManager;
    /**
     * Dial angle in degrees that the last animation was sent to. The next RotateAnimation starts
     * here so successive moves chain, and each new target is compared with it to skip tiny
     * changes.
     */
    public float lastAngle = 0.0f;
    public ImageView backgroundView;
    public ImageView dialImage;
    /**
     * Mirrors the favorite icon's state: set from isSensorInMyTools in setupFavoriteButton and
     * flipped by toggleFavorite2.
     */
    public boolean isFavorite2 = false;



    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_plumb);

        rotateButton = findViewById(R.id.iv_rotate1);

        backgroundView = findViewById(R.id.iv_bg2);
        zoomView = (ZoomView) findViewById(R.id.zoomView);
        dialImage = findViewById(R.id.iv_plumb_dial);

        // Starts in the no-camera mode; zoomView's visibility is what onCameraPermissionResult
        // later tests to decide which way to toggle.
        zoomView.setVisibility(View.INVISIBLE);

        rotateButton.setImageResource(R.drawable.ic_vertical_rotate);
        backgroundView.setBackgroundResource(R.drawable.ic_plumb_bg);

        rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCamera(PlumbActivity.this);

            }
        });

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Registered here and released only in onDestroy, so readings arrive for the whole life of
        // the activity.
        sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);

        setupFavoriteButton();

        findViewById(R.id.close_btn).setOnClickListener(this::onCloseClicked);

    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }

    public static void requestCamera(PlumbActivity activity) {
        activity.requestCameraPermission();
    }

    public final void requestCameraPermission() {
        new PermissionRequestBuilder(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(this::onCameraPermissionResult);
    }

    private void onCameraPermissionResult(Boolean granted) throws Throwable {
        // When denied, nothing changes except a short toast. When granted, a visible preview is
        // hidden and the first background restored; otherwise the preview is shown, the alternate
        // icons set, and the camera opened before its preview is restarted.
        if (granted) {
            if (zoomView.getVisibility() == View.VISIBLE) {
                zoomView.setVisibility(View.INVISIBLE);
                rotateButton.setImageResource(R.drawable.ic_vertical_rotate);
                backgroundView.setBackgroundResource(R.drawable.ic_plumb_bg);
            } else {
                zoomView.setVisibility(View.VISIBLE);
                rotateButton.setImageResource(R.drawable.ic_horizontal_rotate);
                backgroundView.setBackgroundResource(R.drawable.ic_plumb_bg_2);
                zoomView.openCamera();
                zoomView.restartPreviewDelayed();
            }
        } else {
            ToastUitls.showShortToast(this, "本操作需要相机权限");
        }
    }

    @Override
    public void onPause() {
        if (zoomView != null) {
            zoomView.pause();
        }

        super.onPause();
    }

    @Override
    public void onPostResume() {
        if (zoomView != null) {
            zoomView.resume();
        }
        super.onPostResume();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // formula: tiltAngle = atan2(ay, ax); done with modification for screen rotation.
            float ax = event.values[1];
            // Swapping values[0] and values[1] measures the angle from the device's y axis.
            // Dividing ax by the vector length gives the cosine, clamped to [-1, 1] so float
            // rounding can't make acos return NaN.
            float ay = event.values[0];
            double law = Math.sqrt(ay * ay + ax * ax);
            double value = ax / law;
            if (value > 1) {
                value = 1;
            } else if(value < -1) {
                value = -1;
            }
            double a = Math.acos(value);
            // acos only covers 0 to π, so a negative ay picks the other half-turn, giving 0 to 2π;
            // e.g. ax 0, ay 9.8 gives π/2, while ax 0, ay -9.8 gives 3π/2.
            if (ay < 0) {
                a = 2 * Math.PI - a;
            }
            // getRotation returns 0 to 3 quarter turns, so 0°, 90°, 180° or 270° is subtracted;
            // with rotation 1, an angle of π/2 becomes 0.
            double pra = a - getWindowManager().getDefaultDisplay().getRotation() * (Math.PI / 2);
            double deg = pra * 180 / Math.PI;
            String s = deg + "";

            float tiltAngle = (float) deg;

            // Only the upper end is capped, so the dial target tiltAngle-90 never exceeds 90°;
            // e.g. deg 90 gives a target of 0 and deg 250 gives 90.
            if (tiltAngle > 180) {
                tiltAngle = 180;
            }

            int pivotX = dialImage.getWidth();
            int pivotY = dialImage.getHeight();
            // Changes of 0.1° or less are ignored so sensor jitter doesn't restart the animation.
            // The pivot is given in pixels as (width, height/2), the middle of the dial's right
            // edge.
            if (Math.abs((tiltAngle - 90) - lastAngle) > 0.1) {
                Animation rotateAnimation = new RotateAnimation(lastAngle, tiltAngle-90, pivotX, pivotY / 2);
                rotateAnimation.setDuration(200);
                dialImage.startAnimation(rotateAnimation);
                lastAngle = tiltAngle-90;
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public final void closeActivity() {
        finish();
    }

    private void onCloseClicked(View view) {
        closeActivity();
    }

    @Override
    public void setupFavoriteButton() {
        // Favorite state is taken from isSensorInMyTools each time this runs.
        isFavorite2 = isSensorInMyTools();
        ColorImageView colorImageView = findViewById(R.id.favorite_button);
        colorImageView.resume(true);
        colorImageView.setVisibility(View.VISIBLE);
        if (isFavorite2) {
            colorImageView.setColorDrawable("favorite");
        } else {
            colorImageView.setColorDrawable("favorite_border");
        }
        colorImageView.setOnClickListener(view -> toggleFavorite2(colorImageView, view));
    }

    /**
     * Decides by the icon's current drawable name, not isFavorite2, then flips the icon, the field
     * and the my-tools entry together.
     */
    private void toggleFavorite2(ColorImageView colorImageView, View view) {
        if (colorImageView.getColorDrawable().equals("favorite")) {
            colorImageView.setColorDrawable("favorite_border");
            isFavorite2 = false;
            removeFromMyTools();

        } else {
            isFavorite2 = true;
            colorImageView.setColorDrawable("favorite");
            addToMyTools();
        }
    }


}
