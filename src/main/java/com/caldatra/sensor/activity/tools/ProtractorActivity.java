/*
 * Shows a full-screen camera preview for a protractor tool and lets the user mark the tool as a
 * favourite. The camera is opened through a shared camera manager once a drawing surface exists.
 * startPreview either opens it at once or registers the activity as the surface callback, and
 * surfaceCreated then opens it when the surface arrives; hasSurface keeps the two paths from
 * opening it twice. The toggle, the pause, resume and destroy hooks, and the camera permission
 * result start or stop the preview. An orientation listener keeps mOrientation at 0 or 1.
 */
package com.caldatra.sensor.activity.tools;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.belrovio.event.EventUtils;
import cn.belrovio.model.SensorEntity;
import cn.belrovio.utils.ColorChangeUtils;
import cn.belrovio.utils.camera.CameraManager;
import cn.belrovio.utils.sp.ShareThemeUtils;
import cn.belrovio.widget.color.ColorImageView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseNoSensorActivity;
import com.caldatra.sensor.utils.SensorUtils;
import com.caldatra.sensor.utils.ShareMyToolUtils;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ProtractorActivity extends BaseNoSensorActivity implements SurfaceHolder.Callback, CompoundButton.OnCheckedChangeListener {
    /**
     * Set only by the orientation listener: 0 for tilts from 45 up to but not including 225
     * degrees, and 1 otherwise.
     */
    public int mOrientation;
    public String TAG = ProtractorActivity.class.getSimpleName();
    /**
     * True between surfaceCreated and surfaceDestroyed. startPreview reads it to decide whether
     * the camera can open now or must wait for the callback.
     */
    public boolean hasSurface;
    /**
     * Set to this activity in onCreate before applyThemeColor and the permission result use it.
     */
    public Context context;
    public ToggleButton switchCompat;
    public boolean isFavorite = false;
    public TextView back;
    /**
     * Looked up in startPreview, so it is null until the first preview attempt; onCheckedChanged
     * checks for that.
     */
    public android.view.SurfaceView SurfaceView;
    private OrientationEventListener orientationListener;
    private void onCloseClick(View v) {
        closeActivity();
    }

    private void onFavoriteClick(final ColorImageView favorite, View v) {
        // The drawable name doubles as the favourite state. The filled icon means the tool is
        // saved, so a tap removes it; any other name adds it.
        if (favorite.getColorDrawable().equals("favorite")) {
            favorite.setColorDrawable("favorite_border");
            isFavorite = false;
            removeFromMyTools();
        } else {
            isFavorite = true;
            favorite.setColorDrawable("favorite");
            addToMyTools();
        }
    }

    @Override
    public boolean isSensorInMyTools() {
        List<SensorEntity> items = ShareMyToolUtils.getInstance().getMyTools();
        SensorEntity sensorEntity = SensorUtils.getInstance().getSensorEntity();
        SensorEntity itemFind = null;
        for (int j = 0; j < items.size(); j++) {
            // An entry counts as the current tool when either its name or its activity matches,
            // ignoring case.
            if (sensorEntity.getName().equalsIgnoreCase(items.get(j).getName())
                    || sensorEntity.getActivity().equalsIgnoreCase(items.get(j).getActivity())) {
                // Only a match is recorded here. The loop does not stop, and any match makes the
                // result true.
                itemFind = sensorEntity;
            }
        }
        if (itemFind != null) {
            return true;
        }
        return false;
    }

    @Override
    public void addToMyTools() {
        List<SensorEntity> items = ShareMyToolUtils.getInstance().getMyTools();
        items.add(SensorUtils.getInstance().getSensorEntity());
        ShareMyToolUtils.getInstance().setMyTools(items);
    }

    @Override
    public void removeFromMyTools() {
        List<SensorEntity> items = ShareMyToolUtils.getInstance().getMyTools();
        SensorEntity sensorEntity = SensorUtils.getInstance().getSensorEntity();
        SensorEntity itemFind = null;
        for (int j = 0; j < items.size(); j++) {
            if (sensorEntity.getName().equalsIgnoreCase(items.get(j).getName())
                    || sensorEntity.getActivity().equalsIgnoreCase(items.get(j).getActivity())) {
                // Because the loop keeps going, itemFind ends as the last matching entry, so only
                // that one is removed if several match.
                itemFind = items.get(j);
            }
        }
        if (itemFind != null) {
            items.remove(itemFind);
        }
        ShareMyToolUtils.getInstance().setMyTools(items);
    }

    @Override
    public void setupFavoriteButton() {
        // The icon state is read from the stored list each time this runs, so it matches what
        // addToMyTools and removeFromMyTools last wrote.
        isFavorite = isSensorInMyTools();
        final ColorImageView favorite = (ColorImageView) findViewById(R.id.right_btn);
        favorite.resume(true);
        favorite.setVisibility(View.VISIBLE);
        if (isFavorite) {
            favorite.setColorDrawable("favorite");
        } else {
            favorite.setColorDrawable("favorite_border");
        }

        favorite.setOnClickListener(v -> {
            onFavoriteClick(favorite, v);
        });
    }

    public final void closeActivity() {
        // Stopping the camera first releases the preview and driver before the activity finishes.
        // onDestroy also calls this after onPause has stopped the camera, so stopCamera can run
        // more than once on the way out.
        stopCamera();
        finish();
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
        // Short-edges cutout mode exists from Android P on. It lets the full-screen content extend
        // into the display cutout on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        window.setAttributes(attributes);
    }

    /**
     * Opens the camera driver on the given surface.
     *
     * @param holder The surface object which the camera will draw preview frames into.
     */
    public final void openCamera(SurfaceHolder holder) {
        try {
            CameraManager.get().openDriver(holder);
        } catch (IOException ioe) {
        } catch (RuntimeException e) {
        }

    }

    public void requestMissingPermissions(final String[] permissions,
                                          final String title,
                                          final String description,
                                          final int requestCode) {
        // Only permissions not yet granted are requested. If all are granted, no request is made
        // and no result callback follows.
        final List<String> permissionList = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) !=
                    PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permissions[i]);
            }
        }
        if (!permissionList.isEmpty()) {
            requestPermissions(permissionList, requestCode);
        }
    }

    /**
     * 申请权限
     *
     * @param permissions 权限参数
     * @param requestCode 请求码
     */
    public final void requestPermissions(final List<String> permissions, int requestCode) {
        if (!permissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissions.
                    toArray(new String[permissions.size()]), requestCode);
        }
    }

    public final void stopCamera() {
        CameraManager.get().stopPreview();
        CameraManager.get().closeDriver();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The surface is made visible before startPreview so it can be created and reach
        // surfaceCreated. Unchecking hides it and stops the camera.
        if (isChecked) {
            if (SurfaceView != null) {
                SurfaceView.setVisibility(View.VISIBLE);
            }
            startPreview();
        } else {
            if (SurfaceView != null) {
                SurfaceView.setVisibility(View.GONE);
            }
            stopCamera();
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration configuration) {
        final int newOrientation = configuration.orientation;
        super.onConfigurationChanged(configuration);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_layout);
        setupFullscreenWindow();
        context = this;
        // The request does not block: setup goes on, and onRequestPermissionsResult starts the
        // preview if the user grants it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestMissingPermissions(new String[]{Manifest.permission.CAMERA},
                    "量角器需要以下权限", "请查看需要权限", 299);
        }
        // The camera manager is initialised here, before onResume calls startPreview and so before
        // any openDriver.
        CameraManager.init(getApplication());
        hasSurface = false;
        switchCompat = findViewById(R.id.torch);
        switchCompat.setOnCheckedChangeListener(this);
        findViewById(R.id.back).setOnClickListener(v -> {
            onCloseClick(v);
        });
        back = (TextView) findViewById(R.id.back);
        applyThemeColor();
        orientationListener = new OrientationEventListener(this) {

            @Override
            public void onOrientationChanged(int i) {
                // For example, i = 90 or 180 gives 0, while 300, 10, or the unknown value -1
                // reported for a flat device gives 1.
                if (45 <= i && i < 135) {
                    ProtractorActivity.this.mOrientation = 0;
                } else if (135 <= i && i < 225) {
                    ProtractorActivity.this.mOrientation = 0;
                } else {
                    ProtractorActivity.this.mOrientation = 1;
                }
                Log.d(ProtractorActivity.this.TAG, "onOrientationChanged mOrientation  " + ProtractorActivity.this.mOrientation);
            }

        };
        // Disabled again in onDestroy, so the listener stops receiving sensor updates once the
        // activity is gone.
        orientationListener.enable();
        EventUtils.refreshMainBlackEvent(1);
        setupFavoriteButton();
    }

    @Override
    public void onDestroy() {
        if (orientationListener != null) {
            orientationListener.disable();
        }
        closeActivity();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released on every pause and reopened by startPreview in onResume.
        stopCamera();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           final String[] permissions,
                                           final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 299 is the same request code onCreate uses for the camera permission.
        if (requestCode == 299) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                startPreview();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                requestMissingPermissions(new String[]{Manifest.permission.CAMERA},
                        "量角器需要以下权限", "请查看需要权限", 299);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventUtils.refreshMainBlackEvent(1);
        // Called on every resume, including the first after onCreate, so this is where the preview
        // first starts.
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The flag keeps a second surfaceCreated from opening the driver again while the first
        // surface is still live.
        if (!hasSurface) {
            hasSurface = true;
            openCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Reset so the next startPreview waits for a fresh surface instead of opening on a dead
        // one.
        hasSurface = false;
    }

    public final void applyThemeColor() {
        String color = ShareThemeUtils.getIconColor(context);
        // White text is the default. Only the white theme switches to a dark text colour so it
        // stays readable on its white background, and an unrecognised colour falls back to the
        // black background.
        back.setTextColor(context.getResources().getColor(R.color.colorWhite));
        if (color.equals(ColorChangeUtils.Blue)) {
            back.setBackgroundResource(R.drawable.corner_blue);
        } else if (color.equals(ColorChangeUtils.Orange)) {
            back.setBackgroundResource(R.drawable.corner_orange);
        } else if (color.equals(ColorChangeUtils.White)) {
            back.setBackgroundResource(R.drawable.corner_white);
            back.setTextColor(context.getResources().getColor(R.color.colorBlack4));
        } else if (color.equals(ColorChangeUtils.Gold)) {
            back.setBackgroundResource(R.drawable.corner_gold);
        } else if (color.equals(ColorChangeUtils.Red)) {
            back.setBackgroundResource(R.drawable.corner_red);
        } else if (color.equals(ColorChangeUtils.Green)) {
            back.setBackgroundResource(R.drawable.corner_green);
        } else {
            back.setBackgroundResource(R.drawable.corner_black);
        }

    }

    /**
     * 开始相机预览
     */
    public final void startPreview() {
        SurfaceView = findViewById(R.id.surfaceView);
        SurfaceHolder surfaceHolder = SurfaceView.getHolder();
        // With no surface yet, the activity registers itself as callback and surfaceCreated opens
        // the camera later. The push-buffers type is set for older Android versions that need it
        // for a camera preview.
        if (hasSurface) {
            openCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }
}
