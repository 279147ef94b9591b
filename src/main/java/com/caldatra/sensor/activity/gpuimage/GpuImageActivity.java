/*
 * Lets the user filter a still image with GPUImage on a GLSurfaceView and save the result. The
 * image is the last picked or captured one, stored as gpuimage.jpg, or a bundled default when that
 * file cannot be read. Storage permission opens a source dialog; gallery picks come back with a
 * content Uri and camera captures go to photoUri, and both are cropped and written back to
 * gpuimage.jpg so later launches reload them. Saving renders the filtered bitmap on a background
 * thread, writes a PNG, media-scans it, then reports on screen. The bitmap field is shared across
 * these steps and is recycled after a save or on each accepted result.
 */
package com.caldatra.sensor.activity.gpuimage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import cn.belrovio.utils.ToastUitls;
import cn.belrovio.utils.crop.Crop;
import cn.belrovio.utils.crop.FileUtils;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.utils.BitmapUtils;
import com.caldatra.sensor.utils.FileUtil;
import com.caldatra.sensor.utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.util.GPUImageFilterTools;

import permission.PermissionRequestBuilder;

import snackbar.SnackbarBuilder;

import draw.AppLog;

import filter.GpuFilter;

public class GpuImageActivity extends BaseActivity implements View.OnClickListener {


    public GLSurfaceView glSurfaceView;
    /**
     * Holds the image handed to gpuImage, but during a save it is replaced by the filtered copy,
     * which is recycled afterwards.
     */
    public Bitmap bitmap;
    public GPUImage gpuImage;
    /**
     * Null at start, so the first filter chosen is always applied.
     */
    public GpuFilter currentFilter;
    public GPUImageFilterTools.FilterAdjuster filterAdjuster;
    public GPUImageFilterTools filterTools = new GPUImageFilterTools();
    public static final String tag = GpuImageActivity.class.getSimpleName();
    public Context context;
    /**
     * Set by takePicture and read back when the capture result with code 100 arrives, since the
     * camera app writes the photo there rather than returning it.
     */
    public Uri photoUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_gpu_image);

        initStatusBar();
        initToolbar();
        initTitle();
        bindClickListeners();
        initTitleBar();
        context = this;
        gpuImage = new GPUImage(this);
        // Reloads the last saved image so the editor reopens on it; the default resource covers a
        // missing or unreadable file.
        bitmap = BitmapUtils.getBitmapFromLocal("gpuimage.jpg");
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.default_image);
        }
        glSurfaceView = (GLSurfaceView) findViewById(R.id.surfaceView);
        // The surface view is attached before the image is set so GPUImage has a target to render
        // into.
        gpuImage.setGLSurfaceView(glSurfaceView);
        gpuImage.setImage(bitmap);
        findViewById(R.id.btn_camera).setOnClickListener(GpuImageActivity.this);
    }

    public final void bindClickListeners() {

        findViewById(R.id.btn_choose_filter).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode,data);
        // The old image is released on every accepted result, so each branch below has to
        // reassign bitmap; a cancelled one keeps the image shown.
        if (bitmap != null && resultCode == RESULT_OK) {
            gpuImage.deleteImage();
            bitmap.recycle();
            bitmap = null;
        }
        // Code 100 is the camera capture started by takePicture; the photo is read from photoUri.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            InputStream imageStream = null;
            try {
                imageStream = this.getContentResolver().openInputStream(photoUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // A failed open leaves the stream null, and decodeAndClose then returns null, so the
            // fallback after the branches supplies an image.
            bitmap = decodeAndClose(imageStream);
            if (bitmap != null) {
                // Saving the cropped result as gpuimage.jpg makes it the image onCreate loads next
                // time.
                bitmap = BitmapUtils.startActionCrop(bitmap, 1080);
                BitmapUtils.saveBitmap("gpuimage.jpg", bitmap);
            }

        } else if (requestCode == 101 || requestCode == 102) {
            // Codes 101 and 102 reload the saved file whatever the result code was.
            bitmap = BitmapUtils.getBitmapFromLocal("gpuimage.jpg");
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.default_image);
            }
        } else if (requestCode == 9162 && resultCode == RESULT_OK && data != null) {
            if (data.getData() != null) {
                InputStream imageStream = null;
                try {
                    imageStream = this.getContentResolver().openInputStream(data.getData());
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                bitmap = decodeAndClose(imageStream);
                if (bitmap != null) {
                    bitmap = BitmapUtils.startActionCrop(bitmap, 1080);
                    BitmapUtils.saveBitmap("gpuimage.jpg", bitmap);
                }
            }
        }
        // After an accepted result that produced nothing, the saved file and then the default
        // resource are tried; a cancelled result skips this and the current bitmap is simply set
        // again.
        if (bitmap == null) {
            bitmap = BitmapUtils.getBitmapFromLocal("gpuimage.jpg");
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.default_image);
            }
        }
        gpuImage.setImage(bitmap);
    }

    /**
     * Returns null for a null stream, and the finally block closes the stream even when decoding
     * throws.
     */
    private static Bitmap decodeAndClose(InputStream imageStream) {
        if (imageStream == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(imageStream);
        } finally {
            FileUtil.closeQuietly(imageStream);
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_choose_filter:
                filterTools.showDialog(GpuImageActivity.this, new GPUImageFilterTools.FilterListener() {
                    @Override
                    public void onStrengthChanged(int index) {
                        if (filterAdjuster != null) {
                            filterAdjuster.adjust(index);
                        }
                        // Each slider move needs an explicit redraw to show the new strength.
                        gpuImage.requestRender();
                    }

                    @Override
                    public void onFilterChosen(GpuFilter filter) {
                        setFilter(filter);
                        gpuImage.requestRender();
                    }
                }, 0);
                break;

            case R.id.btn_save:
                startSaveImage();
                break;

            case R.id.btn_camera:
                requestStoragePermissions();
                break;

        }
    }

    public final void startSaveImage() {

        long startTime = System.currentTimeMillis();
        showLoadingDialog(context);
        // Saving runs off the UI thread; the loading dialog shown just before is closed either in
        // onImageSaved or on a failed write.
        Thread thread = new Thread(() -> {
            saveImage();
        });
        thread.start();

    }

    private void saveImage() {
        // From here the field holds the filtered copy, not the image gpuImage displays, and
        // onImageSaved recycles it and sets it to null.
        bitmap = gpuImage.getBitmapWithFilterApplied();
        String picturePath = FileUtil.getDirName(context) + "/滤镜大师/";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        // For example Image-2024-01-31-14-05-09.png; another save in the same second reuses the name.
        String name = "Image-" + simpleDateFormat.format(new Date()) + ".png";
        // A null path means the write failed, so nothing is scanned or announced and only the
        // dialog is closed.
        String path = Utils.SaveImage(bitmap, picturePath, name);
        if (path != null) {
            GpuImageActivity imageActivity = this;
            MediaScannerConnection.scanFile(context,
                    new String[]{path}, new String[]{"image/*"},
                    (new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String s, Uri uri) {
                            imageActivity.onImageSaved(path, s, uri);
                        }
                    }));
        } else {
            dismissLoadingDialog();
        }

    }

    /**
     * Runs from the scan callback; recycling and the toast are posted to the UI thread, while the
     * broadcast, snackbar and dismissal run on the callback's thread.
     */
    private void onImageSaved(String path, String s, Uri uri) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(uri);
        GpuImageActivity.this.sendBroadcast(mediaScanIntent);
        SnackbarBuilder.with(GpuImageActivity.this)
                .setTitle("保存成功")
                .setMessage("已保存到" + path)
                .setBackgroundColor(GpuImageActivity.this.getResources().getColor(R.color.colorAccent))
                .show();
        dismissLoadingDialog();
        GpuImageActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                    bitmap = null;
                }
                ToastUitls.showShortToast(context, "保存成功");
            }
        });
    }

    public final void setFilter(GpuFilter filter) {
        // Same rule as the camera screen: only a filter of a different class replaces the current
        // one, and a null filter is ignored once one is set.
        if (currentFilter == null || (filter != null && !currentFilter.getClass().equals(filter.getClass()))) {
            currentFilter = filter;
            gpuImage.setFilter(currentFilter);
            filterAdjuster = new GPUImageFilterTools.FilterAdjuster(currentFilter);
        }
    }

    public final void takePicture() {
        AppLog.d(tag, "takePicture begin");
        String picturePath = FileUtils.NEWS_PICTURE;
        File file = new File(picturePath);
        // Creates the capture folder if needed, and the file is named by the current millisecond
        // time.
        if (!file.exists()) {
            file.mkdirs();
        }

        String name = System.currentTimeMillis() + ".png";
        File pictureFile = new File(picturePath + name);
        // From API 24 on, a file Uri may not be passed to another app, so a FileProvider content
        // Uri with the package-based authority is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(this, getPackageName() + ".file-provider", pictureFile);
        } else {
            photoUri = Uri.fromFile(pictureFile);
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //设置拍摄照片后图片保存的上是photoUri
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // The result arrives in onActivityResult under code 100.
        startActivityForResult(intent, 100);
        AppLog.d(tag, "takePicture end");

    }

    private void onStoragePermissionResult(Boolean isSuccess) throws Throwable {
        if (isSuccess) {
            showImageSourceDialog();
        } else {
            ToastUitls.showShortToast(GpuImageActivity.this, "图片操作需要读写权限");
        }
    }


    /**
     * Item 0 opens the gallery picker, item 1 asks for camera permission and then captures, and
     * item 2 only closes the dialog.
     */
    public final void showImageSourceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(R.array.image_source, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppLog.d(tag, "which=" + which);
                if (which == 0) {
                    Crop.pickImage(GpuImageActivity.this);
                } else if (which == 1) {
                    new PermissionRequestBuilder(GpuImageActivity.this)
                            .request(Manifest.permission.CAMERA)
                            .subscribe(this::onCameraPermissionResult);
                } else if (which == 2) {
                    dialog.dismiss();
                }
            }

            private void onCameraPermissionResult(Boolean isSuccess) throws Throwable {
                if (isSuccess) {
                    takePicture();
                } else {
                    ToastUitls.showShortToast(GpuImageActivity.this, "拍照操作需要相机权限");
                }
            }
        });
        builder.create().show();
    }

    /**
     * Storage access is required before any source is offered, since picked and captured images
     * are read and written as files.
     */
    public final void requestStoragePermissions(){
        new PermissionRequestBuilder(GpuImageActivity.this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::onStoragePermissionResult);
    }

    @Override
    public void onDestroy() {
        if (gpuImage != null) {
            // Releases the image GPUImage holds before the reference is dropped; the filter dialog
            // is then closed before the superclass teardown.
            gpuImage.deleteImage();
            gpuImage = null;
        }
        filterTools.dismissDialog();
        super.onDestroy();

    }

}
