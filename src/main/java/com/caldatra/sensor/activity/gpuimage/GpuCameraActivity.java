/*
 * Shows a live camera preview through GPUImage filters and saves filtered snapshots. Once camera
 * and storage permissions are granted, a CameraLoader pushes each preview frame into the
 * GPUImageView, and the view's rotation and mirroring follow the camera's orientation and facing.
 * The filter dialog applies a new filter and its strength slider, and holding the compare button
 * shows the default filter until release. A photo is the rendered view saved as a PNG, then
 * media-scanned, then announced in a snackbar. The camera field stays null until permission is
 * granted, so lifecycle and switch handlers check it first.
 */
package com.caldatra.sensor.activity.gpuimage;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import cn.belrovio.utils.ToastUitls;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.utils.FileUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.util.GPUImageFilterTools;
import jp.co.cyberagent.android.gpuimage.util.Rotation;

import snackbar.SnackbarBuilder;

import camera.CameraLoader;
import camera.CameraSource;

import filter.GpuFilter;


import permission.PermissionRequestBuilder;

public class GpuCameraActivity extends BaseActivity implements View.OnClickListener {


    public GPUImageView gpuImageView;
    public TextView filterButton;

    public Context context;

    public CameraSource camera;
    public String tag = GpuCameraActivity.class.getSimpleName();



    /**
     * Shown while the compare button is held; currentFilter starts as this same instance, so it is
     * never null here.
     */
    public GpuFilter defaultFilter = new GpuFilter();
    public GpuFilter currentFilter = defaultFilter;
    /**
     * Stays null until a filter is actually applied, so earlier strength changes only trigger a
     * redraw.
     */
    public GPUImageFilterTools.FilterAdjuster filterAdjuster;
    public GPUImageFilterTools filterTools = new GPUImageFilterTools();



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_gpu_camera);
        initStatusBar();
        context = this;
        initTitleBar();
        initViews();
        // Runs after initViews because openCamera uses gpuImageView.
        requestCameraPermissions();
    }

    public final void openCamera() {
        // The camera is created only on a granted permission; until then every access to it is
        // guarded by a null check.
        camera = new CameraLoader(this);
        camera.setOnPreviewFrameListener(new CameraSource.OnPreviewFrameListener() {
            @Override
            public void onPreviewFrame(byte[] data, int width, int height) {
                gpuImageView.updatePreviewFrame(data, width, height);
            }
        });

        gpuImageView.setRatio(0.75f);
        // Needs camera to be assigned, which is why it comes after the constructor and not in
        // initViews.
        updateCameraRotation();
        gpuImageView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    }

    public final void requestCameraPermissions() {
        new PermissionRequestBuilder(GpuCameraActivity.this)
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(this::onCameraPermissionResult);

    }

    /**
     * A refusal only shows a toast, so the preview never starts and camera stays null.
     */
    private void onCameraPermissionResult(Boolean isSuccess) throws Throwable {
        if (isSuccess) {
            openCamera();
        } else {
            ToastUitls.showShortToast(GpuCameraActivity.this, "需要读写和拍照权限");
        }
    }

    public final void initViews() {
        gpuImageView = findViewById(R.id.gpuimageview);
        filterButton = findViewById(R.id.btn_filter);
        filterButton.setOnClickListener(this);
        // A touch listener, not a click listener, is needed because the compare button reacts
        // separately to press and release.
        findViewById(R.id.btn_change_filter).setOnTouchListener(touchListener);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_take_photo).setOnClickListener(this);
        findViewById(R.id.btn_switch_camera).setOnClickListener(this);
    }

    public final void updateCameraRotation() {
        // For example, a front camera reporting 270 gives ROTATION_270 with flipVertical true and
        // flipHorizontal false, while a back camera at 90 gives ROTATION_90 with no flips.
        Rotation rotation = rotationFromDegrees(camera.getCameraOrientation());
        boolean flipHorizontal = camera.isFrontCamera();

        // The front camera is mirrored: horizontally when upright, vertically when rotated by 90 or 270 degrees
        boolean flipVertical = false;
        if (flipHorizontal && rotation != Rotation.NORMAL && rotation != Rotation.ROTATION_180) {
            flipHorizontal = false;
            flipVertical = true;
        }

        gpuImageView.getGPUImage().setRotation(rotation, flipHorizontal, flipVertical);
    }


    /**
     * Only 90, 180 and 270 are recognized; 0 and any other value, such as 360 or a negative angle,
     * fall back to NORMAL.
     */
    public final Rotation rotationFromDegrees(int degrees) {
        switch (degrees) {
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
    public void onResume() {
        super.onResume();
        // camera.onResume needs the view's real size, so if the view has no layout yet the call
        // waits for the first layout pass.
        if (!ViewCompat.isLaidOut(gpuImageView) || gpuImageView.isLayoutRequested()) {
            gpuImageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Removed at once so the camera is resumed only for the first layout change,
                    // not on every later resize.
                    gpuImageView.removeOnLayoutChangeListener(this);
                    if (camera != null) {
                        camera.onResume(gpuImageView.getWidth(), gpuImageView.getHeight());
                    }
                }
            });
        } else {
            if (camera != null) {
                camera.onResume(gpuImageView.getWidth(), gpuImageView.getHeight());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (camera != null) {
            camera.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the filter dialog so it does not outlive the activity's window.
        filterTools.dismissDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                GpuCameraActivity.this.finish();
                break;
            case R.id.btn_filter:
                filterTools.showDialog(GpuCameraActivity.this, filterListener, 0);
                break;
            case R.id.btn_take_photo:
                takePicture();
                break;
            case R.id.btn_switch_camera:
                if (camera != null) {
                    // Clears the image GPUImage holds before the source changes, and the rotation
                    // is recomputed because the other camera can differ in orientation and facing.
                    gpuImageView.getGPUImage().deleteImage();
                    camera.switchCamera();
                    updateCameraRotation();
                }
                break;
        }
    }

    public GPUImageFilterTools.FilterListener filterListener = new GPUImageFilterTools.FilterListener() {
        @Override
        public void onStrengthChanged(int index) {
            if (filterAdjuster != null) {
                // Maps the slider index onto the active filter's adjustable parameter before the
                // view redraws.
                filterAdjuster.adjust(index);
            }
            gpuImageView.requestRender();
        }

        @Override
        public void onFilterChosen(GpuFilter filter) {
            setFilter2(filter);
        }
    };

    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (v.getId() == R.id.btn_change_filter) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        // Down shows the default filter and up or cancel restores the chosen one;
                        // handling CANCEL keeps an interrupted gesture from leaving the default
                        // filter on screen.
                        gpuImageView.setFilter(defaultFilter);
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        gpuImageView.setFilter(currentFilter);
                        break;
                }
            }
            // Consuming every event is what lets this listener receive the matching ACTION_UP.
            return true;
        }
    };

    public final void setFilter2(GpuFilter filter) {
        // A filter is applied only if its class differs from the current one's, so choosing a
        // plain GpuFilter while the default is active changes nothing, and a null filter is
        // ignored once currentFilter is set.
        if (currentFilter == null || (filter != null && !currentFilter.getClass().equals(filter.getClass()))) {
            currentFilter = filter;
            gpuImageView.setFilter(currentFilter);
            // A fresh adjuster is bound to each newly applied filter so the slider drives the
            // filter now on screen.
            filterAdjuster = new GPUImageFilterTools.FilterAdjuster(currentFilter);
        }
    }

    public final void takePicture() {
        // Date and time of day are used, in the form yyyy-MM-dd-HH-mm-ss.png.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        String  date = simpleDateFormat.format(new Date());
        String fileName = date + ".png";
        // saveToPictures puts this folder under the public Pictures directory.
        String picturePath = getString(R.string.app_name) + "/滤镜相机/";
        // The loading dialog is closed only in onImageSaved, after the media scan completes.
        showLoadingDialog(context);
        gpuImageView.saveToPictures(picturePath, fileName, pictureSavedListener);
    }

    public GPUImageView.OnPictureSavedListener pictureSavedListener = new GPUImageView.OnPictureSavedListener() {
        @Override
        public void onPictureSaved(Uri savedFileUri) {
            // The saved content Uri is turned into a file path so the media scanner can index the
            // new image.
            String path = FileUtil.convertUriToFilePath(GpuCameraActivity.this, savedFileUri);
            MediaScannerConnection.scanFile(context,
                    new String[]{path}, new String[]{"image/*"},
                    (new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String scannedPath, Uri uri) {
                            onImageSaved(path, scannedPath, uri);
                        }
                    }));
        }

        // Called from the scan-completed callback; it broadcasts the scanned Uri, shows the saved
        // path and closes the loading dialog.
        private void onImageSaved(String path, String scannedPath, Uri uri) {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(uri);
            GpuCameraActivity.this.sendBroadcast(mediaScanIntent);
            SnackbarBuilder.with(GpuCameraActivity.this)
                    .setTitle("保存成功")
                    .setMessage("已保存到" + path)
                    .setBackgroundColor(getResources().getColor(R.color.colorAccent))
                    .show();
            dismissLoadingDialog();
        }
    };
}
