/*
 * Shows a live front-camera mirror rendered through GPUImageView. onCreate asks for camera and
 * storage permissions. Only when they are granted does startPreview create the camera source, feed
 * each preview frame into the view, set its rotation and flip, and make it redraw continuously.
 * cameraHelper stays null until then, so onPause and onResume skip the camera before permission is
 * granted. onResume resumes the camera with the view's size, and waits for layout when the view
 * has not been measured yet.
 */
package com.caldatra.sensor.activity.sensor;

import android.Manifest;
import android.content.Context;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;

import cn.belrovio.utils.ToastUitls;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.util.Rotation;

import permission.PermissionRequestBuilder;
import camera.CameraLoader;
import camera.CameraSource;

public class MirrorGoodActivity extends BaseActivity {

    public GPUImageView gpuImageView;
    public CameraSource cameraHelper;

    public Context context;
    public String TAG = MirrorGoodActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mirror_good);
        setupStatusBar();
        setupTitle();
        context = this;
        setupBackButton();
        setupFavoriteButton();
        bindViews();
        requestPermissions();

    }

    public final void requestPermissions() {

        new PermissionRequestBuilder(this)
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(o -> this.onPermissionResult(o));
    }

    private void onPermissionResult(Boolean isAllow) throws Throwable {
        if (isAllow) {
            startPreview();
        } else {
            ToastUitls.showShortToast(this, "需要读写和拍照权限");
        }
    }

    public final void startPreview() {
        // A mirror shows the user: the front camera.
        cameraHelper = new CameraLoader(this, Camera.CameraInfo.CAMERA_FACING_FRONT);
        cameraHelper.setOnPreviewFrameListener(new CameraSource.OnPreviewFrameListener() {
            @Override
            public void onPreviewFrame(byte[] data, int width, int height) {
                // Each preview frame's bytes go straight to the view, together with the frame's
                // width and height.
                gpuImageView.updatePreviewFrame(data, width, height);
            }
        });

        gpuImageView.setRatio(0.0f);
        applyRotation();
        gpuImageView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    }

    public final void bindViews() {
        gpuImageView = findViewById(R.id.gpuImageView);
    }

    public final void applyRotation() {
        // The rotation comes from the camera's orientation in degrees.
        Rotation rotation = toRotation(cameraHelper.getCameraOrientation());
        boolean flipHorizontal = cameraHelper.isFrontCamera();
        boolean flipVertical = false;
        // For the front camera at 90 or 270 degrees, the flip moves to the vertical axis.
        // Orientation 270 gives ROTATION_270 with flipVertical true and flipHorizontal false,
        // while 0 or 180 keeps the horizontal flip.
        if (flipHorizontal) {
            if (rotation != Rotation.NORMAL && rotation != Rotation.ROTATION_180) {
                flipVertical = true;
                flipHorizontal = false;
            }
        }
        gpuImageView.getGPUImage().setRotation(rotation, flipHorizontal, flipVertical);
    }

    public final Rotation toRotation(final int orientation) {
        // Only 90, 180 and 270 map to turned rotations; 0 and any other value give NORMAL.
        switch (orientation) {
            case 90:
                return Rotation.ROTATION_90;
            case 180:
                return Rotation.ROTATION_180;
            case 270:
                return Rotation.ROTATION_270;
            default:
                return Rotation.NORMAL;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cameraHelper != null) {
            cameraHelper.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming needs a real width and height, so it happens at once only when the view has
        // been laid out and no new layout is pending.
        if (ViewCompat.isLaidOut(gpuImageView) && !gpuImageView.isLayoutRequested()) {
            if (cameraHelper != null) {
                cameraHelper.resume(gpuImageView.getWidth(), gpuImageView.getHeight());
            }
        } else {
            gpuImageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                                           int oldTop, int oldRight, int oldBottom) {
                    // The listener removes itself on its first callback, so the camera is resumed
                    // once per wait and not on every later layout change.
                    gpuImageView.removeOnLayoutChangeListener(this);

                    if (cameraHelper != null) {
                        cameraHelper.resume(gpuImageView.getWidth(), gpuImageView.getHeight());
                    }
                }
            });
        }
    }
}
