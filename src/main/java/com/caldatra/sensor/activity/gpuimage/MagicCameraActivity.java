/*
 * Shows a live camera preview through a GPUImageView with a selectable filter, and saves filtered
 * snapshots to the gallery. onCreate wires the views and asks for camera and storage permissions.
 * Only a grant creates the CameraLoader in startCamera, so camera stays null until then, and the
 * lifecycle and switch paths check for that. Preview frames flow from the camera listener into the
 * view, and rotation and mirroring are recomputed whenever the camera changes. Filters picked in
 * the dialog become currentFilter, which the press-and-hold view swaps for the plain defaultFilter
 * while it is held.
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

/**
 * 魔法相机
 */
public class MagicCameraActivity extends BaseActivity implements View.OnClickListener {

    public String tag = MagicCameraActivity.class.getSimpleName();

    public Context context;

    public GPUImageView gpuImageView;
    public CameraSource camera;
    public TextView filterButton;
    /**
     * A base GpuFilter that stands for the unfiltered look. currentFilter starts as this same
     * instance, so setCurrentFilter ignores a later choice of a plain GpuFilter, because its class
     * matches.
     */
    public GpuFilter defaultFilter = new GpuFilter();
    public GpuFilter currentFilter = defaultFilter;
    /**
     * Null until setCurrentFilter accepts a filter. Until then, strength changes only trigger a
     * re-render.
     */
    public GPUImageFilterTools.FilterAdjuster filterHelper;
    public GPUImageFilterTools filterTools = new GPUImageFilterTools();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magic_camera);
        initWindow();
        context = this;
        initTitleBar();
        initViews();
        requestPermissions();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (camera != null) {
            camera.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera is started with the view's final size. If the view is already laid out and no
        // layout is pending, it resumes at once; otherwise it waits for the next layout pass.
        if (ViewCompat.isLaidOut(gpuImageView) && !gpuImageView.isLayoutRequested()) {
            if (camera != null) {
                camera.onResume(gpuImageView.getWidth(), gpuImageView.getHeight());
            }
        } else {
            gpuImageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // The listener removes itself first, so it fires once per onResume and later
                    // layout changes don't restart the camera.
                    gpuImageView.removeOnLayoutChangeListener(this);
                    // Permission may not have been granted yet, and in that case nothing is
                    // resumed here.
                    if (camera != null) {
                        camera.onResume(gpuImageView.getWidth(), gpuImageView.getHeight());
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        filterTools.dismissDialog();
    }

    public final void initViews() {
        gpuImageView = findViewById(R.id.gpuimageview);

        filterButton = findViewById(R.id.filter_button);
        filterButton.setOnClickListener(this);

        // filter_shadow gets a touch listener rather than a click listener because it must react
        // to press and release separately.
        findViewById(R.id.filter_shadow).setOnTouchListener(filterTouchListener);
        findViewById(R.id.back_camera).setOnClickListener(this);
        findViewById(R.id.takePhoto).setOnClickListener(this);
        findViewById(R.id.switchCamera).setOnClickListener(this);
    }

    public final void requestPermissions() {
        new PermissionRequestBuilder(this)
                .request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .subscribe(this::handlePermissionResult);
    }

    /**
     * Receives a single Boolean for the whole request. Only true starts the camera; otherwise
     * camera stays null and the preview stays empty.
     */
    private void handlePermissionResult(Boolean granted) throws Throwable {
        if (granted) {
            startCamera();
        } else {
            ToastUitls.showShortToast(MagicCameraActivity.this, "需要读写和拍照权限");
        }
    }

    public final void startCamera() {
        camera = new CameraLoader(this);
        // Each preview frame is handed straight to the view together with its size and
        // orientation.
        camera.setOnPreviewFrameListener(new CameraSource.OnPreviewFrameListener() {
            @Override
            public void onPreviewFrame(byte[] bytes, int size, int orientation) {
                gpuImageView.updatePreviewFrame(bytes, size, orientation);
            }
        });
        gpuImageView.setRatio(0.75f);
        updateCameraRotation();
        // Continuous mode redraws every frame instead of waiting for requestRender calls.
        gpuImageView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    }

    public final void updateCameraRotation() {
        // Front-camera frames are mirrored, and the mirror axis depends on rotation. For example,
        // a front camera at 0 gives NORMAL with flipHorizontal true and flipVertical false. A
        // front camera at 270 gives ROTATION_270 with flipVertical true, because the image is
        // turned sideways. A back camera is never flipped.
        Rotation rotation = toRotation(camera.getCameraOrientation());
        boolean flipVertical = camera.isFrontCamera();
        boolean flipHorizontal = false;
        if (flipVertical) {
            if (rotation == Rotation.NORMAL || rotation == Rotation.ROTATION_180) {
                flipHorizontal = true;
                flipVertical = false;
            }
        }
        gpuImageView.getGPUImage().setRotation(rotation, flipHorizontal, flipVertical);
    }

    public final void takePhoto() {
        // The name has one-second resolution, so two saves in the same second produce the same
        // file name.
        String timeString = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date());
        String fileName = timeString + ".png";
        // saveToPictures puts this folder under the public Pictures directory.
        String fileDirPath = getString(R.string.app_name) + "/魔法相机/";
        // The loading dialog is dismissed only in saveListener, once the media scan has reported
        // back.
        showLoadingDialog(context);
        gpuImageView.saveToPictures(fileDirPath, fileName, saveListener);
    }

    /**
     * Any value other than 90, 180 or 270 maps to NORMAL; for example, -90 or 45 both give NORMAL.
     */
    public final Rotation toRotation(int i) {
        switch (i) {
            case 90:
                return Rotation.ROTATION_90;
            case 180:
                return Rotation.ROTATION_180;
            case 270:
                return Rotation.ROTATION_270;
            case 0:
            default:
                return Rotation.NORMAL;
        }
    }

    /**
     * Holding filter_shadow shows the unfiltered preview, and releasing it, or a cancelled touch,
     * restores currentFilter.
     * Returning true keeps the touch stream coming so ACTION_UP is delivered after ACTION_DOWN.
     */
    public View.OnTouchListener filterTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (v.getId() == R.id.filter_shadow) {
                // Move events and other actions fall through, so the filter stays as it is while
                // the finger is held down.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        gpuImageView.setFilter(currentFilter);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        gpuImageView.setFilter(defaultFilter);
                        break;
                }
            }
            return true;
        }
    };

    public GPUImageFilterTools.FilterListener filterListener = new GPUImageFilterTools.FilterListener() {
        @Override
        public void onFilterChosen(GpuFilter newFilter) {
            setCurrentFilter(newFilter);
        }

        @Override
        public void onStrengthChanged(int percentage) {
            // filterHelper is null until a filter has been accepted. The render is requested
            // anyway.
            if (filterHelper != null) {
                filterHelper.adjust(percentage);
            }
            gpuImageView.requestRender();
        }
    };

    public final void setCurrentFilter(GpuFilter value) {
        // Filters are compared by class, so choosing the same kind of filter again is ignored and
        // the current instance and its adjuster are kept. A null value is ignored while a filter
        // is set.
        if (currentFilter == null || (value != null && !currentFilter.getClass().equals(value.getClass()))) {
            currentFilter = value;
            gpuImageView.setFilter(currentFilter);
            // A fresh adjuster is bound to the new filter, so later strength changes act on it and
            // not on the old one.
            filterHelper = new GPUImageFilterTools.FilterAdjuster(currentFilter);
        }
    }

    public GPUImageView.OnPictureSavedListener saveListener = new GPUImageView.OnPictureSavedListener() {
        @Override
        public void onPictureSaved(Uri uri) {
            // The returned URI is turned into a file path, because the scanner is given paths and
            // the snackbar shows this path.
            String fileRealPath = FileUtil.convertUriToFilePath(MagicCameraActivity.this, uri);
            MediaScannerConnection.scanFile(
                    context,
                    new String[]{fileRealPath},
                    new String[]{"image/*"},
                    (path, scannedUri) -> onMediaScanned(fileRealPath, path, scannedUri)
            );
        }

        // Runs from the MediaScannerConnection callback. It broadcasts the scanned URI, reports
        // where the file went, and ends the loading dialog started in takePhoto.
        private void onMediaScanned(String originalPath, String path, Uri scannedUri) {
            // 通知系统相册刷新
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(scannedUri);
            sendBroadcast(mediaScanIntent);
            SnackbarBuilder.create(MagicCameraActivity.this)
                    .setTitle("保存成功")
                    .setText("已保存到" + originalPath)
                    .setBackgroundColor(getResources().getColor(R.color.color_theme))
                    .show();
            dismissLoadingDialog();
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.filter_button:
                filterTools.showDialog(this, filterListener, 1);
                break;
            case R.id.back_camera:
                finish();
                break;
            case R.id.takePhoto:
                takePhoto();
                break;
            case R.id.switchCamera:
                // Switching before permission is granted does nothing.
                if (camera == null) {
                    break;
                }
                // The image held by GPUImage is cleared before the camera changes.
                gpuImageView.getGPUImage().deleteImage();
                camera.switchCamera();
                // Rotation is recomputed after the switch, because isFrontCamera and the
                // orientation now refer to the other camera.
                updateCameraRotation();
                break;
        }
    }

}
