/*
 * Drives the camera flash as a torch from one icon that toggles it on and off. All camera work
 * goes through a main-looper Handler keyed by message code: 1011 opens the camera, 1012 sets torch
 * mode and starts the preview, and 1013 turns the flash off and stops the preview. Startup sends
 * 1011 then 1012, either from onCreate when camera permission is already held or from the
 * permission callback. Both messages share one queue, so the open finishes before the torch step
 * reads the camera.
 */
package com.caldatra.sensor.activity.sensor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;

public class LampLightActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Null until message 1011 opens it, and set back to null whenever it is released, so every use
     * checks it first.
     */
    public Camera camera;

    public Context context;

    public ImageView flashIcon = null;

    public RelativeLayout layout = null;

    public boolean flashOn = true;

    public PowerManager.WakeLock wakeLock;

    public long[] pattern = {100, 200};

    /**
     * Bound to the main looper, so camera calls run on the UI thread in the order the messages
     * were sent.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1011:
                    //open the first camera
                    try {
                        // If opening throws, camera stays null and the 1012 message that follows
                        // does nothing.
                        camera = Camera.open();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1012:
                    if (camera == null) {
                        break;
                    }
                    //get the camera parameters
                    Camera.Parameters parameters = camera.getParameters();

                    if (parameters.getSupportedFlashModes() != null
                            && parameters.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                        // turn the flashlight on
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    } else {
                        Toast.makeText(getApplicationContext(), "此设备不支持闪光灯模式", Toast.LENGTH_SHORT).show();
                    }

                    camera.setParameters(parameters);
                    camera.startPreview();
                    flashOn = true;

                    break;

                case 1013:
                    // Acts only while the torch is marked on and a camera exists; otherwise
                    // flashOn keeps its value.
                    if (flashOn) {
                        if (camera != null) {
                            Camera.Parameters parameters2 = camera.getParameters();
                            parameters2.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                            camera.setParameters(parameters2);
                            camera.stopPreview();
                            flashOn = false;
                        }
                    }

                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flashIcon:
                // flashOn starts as true, so the first tap sends the off message.
                if (flashOn) {
                    handler.sendEmptyMessage(1013);
                    // The icon changes at once, while the camera change happens later, when the
                    // handler runs the message.
                    flashIcon.setImageResource(R.drawable.ic_light_off);
                } else {
                    handler.sendEmptyMessage(1012);
                    flashIcon.setImageResource(R.drawable.ic_light_on);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lamp);

        flashIcon = findViewById(R.id.flashIcon);
        layout = findViewById(R.id.layout);

        flashIcon.setOnClickListener(this);

        context = this;

        // Without the permission, a request is sent with code 1, and the camera is opened only in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA}, 1);
        }else {
            handler.sendEmptyMessage(1011);
            handler.sendEmptyMessage(1012);
        }

        setupBackButton();
        setupFavoriteButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (camera != null) {
            camera.release();
            camera = null;
        }

        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        sendBroadcast(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        if(wakeLock!=null)
            wakeLock.release();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // An empty grant array counts as a refusal.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    handler.sendEmptyMessage(1011);
                    handler.sendEmptyMessage(1012);
                } else {
                    Toast.makeText(context, "程序无法正常运行", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void onResume() {
        super.onResume();
        // The bright-screen lock keeps the display fully on while the torch screen is in front,
        // and ON_AFTER_RELEASE lets it stay lit briefly after release.
        int level = PowerManager.SCREEN_BRIGHT_WAKE_LOCK|PowerManager.ON_AFTER_RELEASE;
        PowerManager mPowerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // A new lock is made on every resume and released in onPause, so each acquire is paired
        // with one release.
        wakeLock = mPowerManager.newWakeLock(level, "test");
        wakeLock.acquire();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (camera != null) {
            camera.release();
            camera = null;
        }
        // Finishing here means leaving the screen ends it. Coming back starts a fresh instance,
        // which reopens the camera in onCreate.
        finish();
    }
}
