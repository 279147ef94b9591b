/*
 * Loads one picture into GPUImage on a GLSurfaceView, lets the user swap and tune filters, and
 * saves the filtered result. The working picture is the stored gpuimage.jpg, or the bundled
 * drawable if that can't be read. The upload button asks for storage permission and then offers
 * gallery or camera; the camera choice needs a further camera permission and writes to photoUri.
 * onActivityResult decodes the returned picture, passes it through BitmapUtils.startActionCrop
 * with 1080, stores it back as gpuimage.jpg and shows it. Saving renders the filtered bitmap on a
 * worker thread, writes a PNG and starts a media scan whose callback ends the loading dialog.
 */
package com.caldatra.sensor.activity.gpuimage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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

/**
 * 魔法图库
 */
public class MagicImageActivity extends BaseActivity implements View.OnClickListener {

    public static final String tag = MagicImageActivity.class.getSimpleName();

    public Uri photoUri;// 拍照时生成的uri

    public Context context;

    public GLSurfaceView glSurfaceView;
    public GPUImage gpuImage;
    public Bitmap bitmap;
    /**
     * Null until the first filter is chosen, which lets setFilter accept any first non-null
     * choice.
     */
    public GpuFilter filter;
    /**
     * Created by setFilter for the current filter. It is null before any choice, and strength
     * changes then only re-render.
     */
    public GPUImageFilterTools.FilterAdjuster filterHelper;
    public GPUImageFilterTools filterTools = new GPUImageFilterTools();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magic_image);
        initWindow();
        initStatusBar();
        initNavigationBar();
        bindViews();
        initTitleBar();
        context = this;

        gpuImage = new GPUImage(this);

        // The last stored picture is reused across launches. If none can be read, the bundled
        // drawable is shown instead.
        if ((bitmap = BitmapUtils.getBitmapFromLocal("gpuimage.jpg")) == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_girl);
        }
        glSurfaceView = findViewById(R.id.surfaceView);
        gpuImage.setGLSurfaceView(glSurfaceView);
        gpuImage.setImage(bitmap);
        findViewById(R.id.btnUploadImage).setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        // The texture is deleted and the reference cleared before super.onDestroy runs.
        if (gpuImage != null) {
            gpuImage.deleteImage();
            gpuImage = null;
        }
        filterTools.dismissDialog();
        super.onDestroy();
    }

    public final void bindViews() {
        findViewById(R.id.changeFilter).setOnClickListener(this);
        findViewById(R.id.btnSaveImage).setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This runs for every accepted result; a cancelled one keeps the image. The texture made
        // from the bitmap is deleted before the bitmap is recycled.
        if (bitmap != null && resultCode == Activity.RESULT_OK) {
            gpuImage.deleteImage();
            bitmap.recycle();
            bitmap = null;
        }

        // 100 is the request code passed by takePicture.
        if (requestCode == 100) {// 拍照
            if (resultCode == Activity.RESULT_OK) {
                InputStream inputStream = null;
                try {
                    // If the file can't be opened, inputStream stays null. decodeStream(null) then
                    // returns null, nothing is replaced, and the fallback at the end runs.
                    inputStream = getContentResolver().openInputStream(photoUri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // This local shadows the field, so the result is stored through this.bitmap.
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                FileUtil.closeQuietly(inputStream);
                if (bitmap != null) {
                    // The decoded picture goes through startActionCrop with 1080. The result
                    // becomes both the shown image and the stored gpuimage.jpg, which the next
                    // launch reads.
                    Bitmap bitmap1 = BitmapUtils.startActionCrop(bitmap, 1080);
                    this.bitmap = bitmap1;
                    BitmapUtils.saveBitmap("gpuimage.jpg", bitmap1);
                }
            }
        } else if (requestCode == 101 || requestCode == 102) {// 裁剪照片
            // Codes 101 and 102 reload whatever gpuimage.jpg holds, whatever the result code.
            if ((bitmap = BitmapUtils.getBitmapFromLocal("gpuimage.jpg")) == null) {
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_girl);
            }
        } else if (requestCode == 9162) {// 选择照片
            // 9162 is handled as a picked image whose URI arrives in data. Missing data or a
            // missing URI leaves bitmap null, so the fallback below applies.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.getData() != null) {
                    InputStream inputStream = null;
                    try {
                        inputStream = getContentResolver().openInputStream(data.getData());
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    FileUtil.closeQuietly(inputStream);
                    if (bitmap != null) {
                        Bitmap bitmap1 = BitmapUtils.startActionCrop(bitmap, 1080);
                        this.bitmap = bitmap1;
                        BitmapUtils.saveBitmap("gpuimage.jpg", bitmap1);
                    }
                }
            }
        }
        // A picture that can't be read falls back as the crop result does.
        if (bitmap == null && (bitmap = BitmapUtils.getBitmapFromLocal("gpuimage.jpg")) == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_girl);
        }
        // This runs for every result, so an unchanged bitmap is set again as well.
        gpuImage.setImage(bitmap);
    }

    public final void requestStoragePermission() {
        // Only storage is requested here. Camera permission is asked separately, when the camera
        // item is picked.
        new PermissionRequestBuilder(this)
                .request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .subscribe(this::onStoragePermissionResult);
    }

    private void onStoragePermissionResult(Boolean granted) throws Throwable {
        if (granted) {
            showImageSourceDialog();
        } else {
            ToastUitls.showShortToast(MagicImageActivity.this, "图片操作需要读写权限");
        }
    }

    public final void showImageSourceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(R.array.img_source, new DialogInterface.OnClickListener() {

            // Receives the result of the camera permission request made when item 1 is chosen.
            private void invokeCamera(Boolean granted) throws Throwable {
                if (granted) {
                    takePicture();
                } else {
                    ToastUitls.showShortToast(MagicImageActivity.this, "拍照操作需要相机权限");
                }
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped index in R.array.img_source, and any index other than 0, 1
                // or 2 does nothing.
                AppLog.d(tag, "which=" + which);
                if (which == 0) {// 相册
                    Crop.pickImage(MagicImageActivity.this);
                } else if (which == 1) {// 拍照
                    new PermissionRequestBuilder(MagicImageActivity.this)
                            .request(Manifest.permission.CAMERA)
                            .subscribe(this::invokeCamera);
                } else if (which == 2) {//取消
                    dialog.dismiss();
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 上传图片拍照
     */
    public final void takePicture() {
        AppLog.d(tag, "takePicture begin");
        String cropPath = FileUtils.NEWS_PICTURE;
        File cropFile = new File(cropPath);
        // The target folder is created if it is missing, so the camera app can write the file into
        // it.
        if (!cropFile.exists()) {
            cropFile.mkdirs();
        }
        // The millisecond timestamp gives each capture its own name. The name is appended to
        // cropPath as is, so the directory string must end with a separator.
        File file1 = new File(cropPath + System.currentTimeMillis() + ".png");
        //将File对象转换成Uri
        if (Build.VERSION.SDK_INT >= 24) {
            photoUri = FileProvider.getUriForFile(this, getPackageName() + ".file-provider", file1);
        } else {
            photoUri = Uri.fromFile(file1);
        }
        //2.创建Intent，用于打开相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //由于是给其他应用程序使用，给予临时Uri权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The camera writes the picture to photoUri, and onActivityResult reads it from there
        // rather than from the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        //3.打开相机，并获取返回的图片
        startActivityForResult(intent, 100);
        AppLog.d(tag, "takePicture end");
    }

    public final void saveImage() {
        long dateTaken = System.currentTimeMillis();
        showLoadingDialog(context);
        // Rendering with the filter and writing the file both run on a new thread, off the UI
        // thread.
        new Thread(() -> {
            // The filtered copy is kept local and recycled once it has been written.
            Bitmap filtered = gpuImage.getBitmapWithFilterApplied();
            String fileName = "Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date()) + ".png";
            // Files go into a 魔法滤镜 folder under the directory returned by FileUtil.getDirName,
            // with one-second names, so two saves in the same second share a name.
            String path = FileUtil.getDirName(context) + "/魔法滤镜/";
            String savedPath = Utils.SaveImage(filtered, path, fileName);
            if (filtered != null && !filtered.isRecycled()) {
                filtered.recycle();
            }
            // A null path skips the scan and only closes the loading dialog. Otherwise the dialog
            // stays up until onMediaScanned runs.
            if (savedPath != null) {
                MediaScannerConnection.scanFile(
                        context,
                        new String[]{savedPath},
                        new String[]{"image/*"},
                        (path1, scannedUri) -> onMediaScanned(savedPath, path1, scannedUri)
                );
            } else {
                dismissLoadingDialog();
            }
        }).start();

    }

    /**
     * Called back by the media scanner once the saved file is indexed. The toast is posted to the
     * UI thread.
     */
    private void onMediaScanned(String savedPath, String path, Uri scannedUri) {
        // The scanned URI is also broadcast with ACTION_MEDIA_SCANNER_SCAN_FILE, so gallery apps
        // pick up the new file.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(scannedUri);
        sendBroadcast(mediaScanIntent);

        SnackbarBuilder.create(this)
                .setTitle("保存成功")
                .setText("已保存到" + savedPath)
                .setBackgroundColor(getResources().getColor(R.color.color_theme))
                .show();
        dismissLoadingDialog();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUitls.showShortToast(context, "保存成功");
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnUploadImage:
                requestStoragePermission();
                break;
            case R.id.changeFilter:
                // Both callbacks call requestRender, so the still image is redrawn with the new
                // filter or strength.
                filterTools.showDialog(this, new GPUImageFilterTools.FilterListener() {
                    @Override
                    public void onFilterChosen(GpuFilter newFilter) {
                        setFilter(newFilter);
                        gpuImage.requestRender();
                    }

                    @Override
                    public void onStrengthChanged(int percentage) {
                        if (filterHelper != null) {
                            filterHelper.adjust(percentage);
                        }
                        gpuImage.requestRender();
                    }
                }, 1);
                break;
            case R.id.btnSaveImage:
                saveImage();
                break;
        }
    }

    public final void setFilter(GpuFilter value) {
        // Filters are compared by class, so choosing the same kind of filter again is ignored and
        // keeps the current instance and its adjuster. A null value is ignored once a filter is
        // set.
        if (filter == null || (value != null && !filter.getClass().equals(value.getClass()))) {
            filter = value;
            gpuImage.setFilter(filter);
            filterHelper = new GPUImageFilterTools.FilterAdjuster(filter);
        }
    }

}
