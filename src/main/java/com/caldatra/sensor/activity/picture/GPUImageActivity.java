/*
 * Shows a picture through a GPU filter preview and lets the user replace the picture, switch
 * filters and save the filtered result. A new picture comes from the camera (request 100), the
 * stored gpuimage.jpg (101, 102) or a gallery pick (9162). onActivityResult decodes and crops it,
 * stores it as gpuimage.jpg for onCreate to reload, and gives it to gpuImage. applyFilter keeps
 * currentFilter and filterAdjuster matched to what gpuImage renders. saveImage reads the rendered
 * frame back on a worker thread, writes it to a file and has the media scanner index it before a
 * result dialog appears.
 */
package com.caldatra.sensor.activity.picture;

import core.common.utils.path.StoragePaths;
import core.common.utils.ToastUtils;
import core.image.filter.GPUImageFilter;
import core.log.LogUtil;

import ui.screen.picture.filter.listener.PickDialogListener;
import ui.screen.picture.filter.listener.ShowResultRunnable;
import ui.screen.picture.filter.listener.FilterSelectListener;
import ui.dialog.message.MessageDialog;
import ui.permission.request.PermissionRequester;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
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

import cn.fenvorio.gpuimage.GPUImage;
import cn.fenvorio.utils.GPUImageFilterTools;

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

/**
 * GPUImage 滤镜
 */
public class GPUImageActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = GPUImageActivity.class.getSimpleName();
    public GLSurfaceView surfaceView;
    public GPUImage gpuImage;
    public Context mContext;

    public Uri imageUri;

    public GPUImageFilterTools.FilterAdjuster filterAdjuster;
    public GPUImageFilterTools filterTools = new GPUImageFilterTools();

    public GPUImageFilter currentFilter;
    public Bitmap mBitmap;

    /**
     * Static forwarders: each reads, writes or calls on the activity it is given, so listener
     * objects built with the activity can reach its picture, filter and renderer.
     */
    public static void takePicture(GPUImageActivity activity) {
        activity.takePicture();
    }

    public static GPUImageFilterTools.FilterAdjuster getFilterAdjuster(GPUImageActivity activity) {
        return activity.filterAdjuster;
    }

    public static void setFilter(GPUImageActivity activity, GPUImageFilter filter) {
        activity.applyFilter(filter);
    }

    public static Bitmap getBitmap(GPUImageActivity activity) {
        return activity.mBitmap;
    }

    /**
     * Returns the bitmap it stored, so a caller can assign it and use it in one expression.
     */
    public static Bitmap setBitmap(GPUImageActivity activity, Bitmap bitmap) {
        activity.mBitmap = bitmap;
        return bitmap;
    }

    public static GPUImage getGpuImage(GPUImageActivity activity) {
        return activity.gpuImage;
    }

    public static Context getContext(GPUImageActivity activity) {
        return activity.mContext;
    }

    /**
     * Starts the camera with a new output file under StoragePaths.picturePath, named after the
     * current milliseconds (for example 1700000000000.png). Its URI is kept in imageUri because
     * case 100 of onActivityResult opens that URI and does not read the returned intent.
     */
    public final void takePicture() {
        LogUtil.d(TAG, "takePicture begin");
        String dirPath = StoragePaths.picturePath;
        File file = new File(dirPath);
        // mkdirs also creates any missing parent directories.
        if (!file.exists()) {
            file.mkdirs();
        }

        // imagePath是图片的完整路径，可通过UUID或者是当前时间的毫秒数来构造一个唯一的名称
        String imagePath = dirPath + System
                .currentTimeMillis() + ".png";
        // file 是图片文件
        File file2 = new File(imagePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this, getPackageName() + ".file-provider", file2);
        } else {
            imageUri = Uri.fromFile(file2);
        }
        // 3.创建执行启动相机的意图对象
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // 3.1将获取的图片容器Uri作为数据存入到当前意图中
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // 4.启动并获取相机拍照的结果数据startActivityForResult
        startActivityForResult(intent, 100);
        LogUtil.d(TAG, "takePicture end");
    }

    /**
     * The camera/gallery choice appears only after both storage permissions are granted. A refusal
     * shows only a toast.
     */
    public final void requestStoragePermission() {
        new PermissionRequester(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(grantResult -> {
                    if (grantResult) {
                        showPickDialog();
                    } else {
                        ToastUtils.show(this, "图片操作需要读写权限");
                    }
                });
    }

    public final void showPickDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The choices come from a string-array resource, and PickDialogListener is given this
        // activity to handle the chosen item.
        builder.setItems(R.array.dialog_camera_picture, new PickDialogListener(this));
        builder.create().show();
    }

    public final void initView() {

        findViewById(R.id.view_filter).setOnClickListener(this);
        findViewById(R.id.view_save).setOnClickListener(this);
    }

    /**
     * Swaps the filter only when none is set yet, or when the new one is non-null and of a
     * different class. Picking a filter of the same class again is ignored, so the existing filter
     * and its adjuster stay. A swap builds a new FilterAdjuster, so later adjustments act on the
     * filter gpuImage actually renders.
     */
    public final void applyFilter(GPUImageFilter filter) {
        if (currentFilter == null ||
                (filter != null && !(currentFilter.getClass().equals(filter.getClass())))) {
            currentFilter = filter;
            gpuImage.setFilter(currentFilter);
            filterAdjuster = new GPUImageFilterTools.FilterAdjuster(currentFilter);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The old bitmap is kept until a branch below assigns a new one. Only then is the GPU
        // image released and the old bitmap recycled.
        Bitmap oldBitmap = mBitmap;

        switch (requestCode) {
            // Camera result: the image is read back from the imageUri chosen in takePicture. If
            // resultCode is not OK, mBitmap stays as it was.
            case 100:
                //当拍完照片返回到当前页面时会回调
                if (resultCode == RESULT_OK) {
                    InputStream inputStream = null;
                    try {
                        //通过内容解析者,根据imageUri路径构建输入流
                        inputStream = getContentResolver().openInputStream(imageUri);
                    } catch (FileNotFoundException e) {
                        // A stream that cannot be opened stays null, and
                        // BitmapFactory.decodeStream returns null for a null stream. mBitmap then
                        // becomes null, and the previous picture is put back after the switch.
                        e.printStackTrace();
                    }
                    //内容解析者根据输入流解析出图片
                    mBitmap = BitmapFactory.decodeStream(inputStream);
                    FileUtil.closeQuietly(inputStream);
                    // A decoded picture is passed to BitmapUtils.startActionCrop with 1080 and
                    // then saved as gpuimage.jpg. That is the file onCreate and cases 101/102
                    // load.
                    if (mBitmap != null) {
                        mBitmap = BitmapUtils.startActionCrop(mBitmap, 1080);
                        BitmapUtils.saveBitmap("gpuimage.jpg", mBitmap);
                    }
                }
                break;
            // Reloads gpuimage.jpg whatever resultCode is, and falls back to the launcher icon
            // resource when the file yields nothing.
            case 101:
            case 102:
                mBitmap = BitmapUtils.getBitmapFromLocal("gpuimage.jpg");
                if (mBitmap == null) {
                    mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
                }
                break;
            // Gallery pick: the picture comes from the URI in data. A missing intent or URI, or a
            // result other than OK, leaves mBitmap unchanged.
            case 9162://系统相册和相机
                if (resultCode == RESULT_OK) {
                    if (data != null && data.getData() != null) {
                        InputStream inputStream = null;
                        try {
                            //通过内容解析者,根据返回的Uri构建输入流
                            inputStream = getContentResolver().openInputStream(data.getData());
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        //内容解析者根据输入流解析出图片
                        mBitmap = BitmapFactory.decodeStream(inputStream);
                        FileUtil.closeQuietly(inputStream);
                        if (mBitmap != null) {
                            mBitmap = BitmapUtils.startActionCrop(mBitmap, 1080);
                            BitmapUtils.saveBitmap("gpuimage.jpg", mBitmap);
                        }
                    }
                }
                break;
            default:
                break;
        }
        // When no branch assigned mBitmap, it is still the same object as oldBitmap, so nothing is
        // released. gpuImage gets the picture again on every path.
        if (mBitmap == null) {
            mBitmap = oldBitmap;
        } else if (oldBitmap != null && oldBitmap != mBitmap) {
            gpuImage.release();
            oldBitmap.recycle();
        }
        gpuImage.setImage(mBitmap);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Each of these ids needs this activity as its click listener. view_camera gets it in
        // onCreate and the other two in initView.
        switch (view.getId()) {
            case R.id.view_camera:
                requestStoragePermission();
                break;
            case R.id.view_filter:
                filterTools.showDialog(this, new FilterSelectListener(this));
                break;
            case R.id.view_save:
                saveImage();
                break;
            default:
                break;
        }

    }

    /**
     * Runs the frame read-back and the file write on a new thread, off the UI thread. The loading
     * dialog shown first is dismissed on both outcomes: after the success dialog, or at once when
     * SaveImage returns null.
     */
    public final void saveImage() {
        final String fileName = System.currentTimeMillis() + ".jpg";
        showLoadingDialog(mContext);
        new Thread(() -> {
            // mBitmap now holds the captured filtered frame, so a later onActivityResult treats
            // this capture as the old bitmap to recycle.
            mBitmap = gpuImage.captureBitmap();
            // Names look like "Image-2024-01-31-14-05-09.png". Two saves within the same second produce the
            // same name.
            String fname = "Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date()) + ".png";
            // The file goes into a 滤镜大师 folder under the directory FileUtil.getDirName gives for
            // this context.
            String filePath = FileUtil.getDirName(mContext) + "/滤镜大师/";
            String path = Utils.SaveImage(mBitmap, filePath, fname);
            if (path != null) {
                // 最后通知图库更新
                MediaScannerConnection.scanFile(mContext, new String[]{path}, new String[]{"image/*"}, (path1, uri) -> {
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    mediaScanIntent.setData(uri);
                    this.sendBroadcast(mediaScanIntent);
                    runOnUiThread(() -> {
                        MessageDialog messageDialog = MessageDialog.create(GPUImageActivity.this);
                        messageDialog.setTitle("保存成功");
                        messageDialog.setText("已保存到" + path);
                        messageDialog.setTextColor(getResources().getColor(R.color.colorBlue));
                        messageDialog.show();
                        dismissLoadingDialog();
                    });
                    runOnUiThread(new ShowResultRunnable(this));
                });
            } else {
                dismissLoadingDialog();
            }
        }).start();
    }

    /**
     * mContext is assigned only after initView and initListener, so anything they run still sees
     * it as null. gpuImage is attached to the surface view before it receives the picture. The
     * starting picture is the last saved gpuimage.jpg, or the launcher icon when that file yields
     * nothing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gpuimage);
        initStatusBar();
        initData();
        initTitle();
        initView();
        initListener();
        mContext = this;
        //初始化GpuImage
        gpuImage = new GPUImage(this);
        //加载图片
        mBitmap = BitmapUtils.getBitmapFromLocal("gpuimage.jpg");
        if (mBitmap == null) {
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        }
        //给GpuImage设置在显示控件上面
        surfaceView = findViewById(R.id.surfaceView);
        gpuImage.setGLSurfaceView(surfaceView);
        //给GpuImage设置图片
        gpuImage.setImage(mBitmap);
        findViewById(R.id.view_camera).setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        // The null check and reset make a repeated onDestroy skip a second release.
        if (gpuImage != null) {
            gpuImage.release();
            gpuImage = null;
        }
        super.onDestroy();
    }
}
