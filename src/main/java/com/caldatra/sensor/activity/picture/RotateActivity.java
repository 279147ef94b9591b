/*
 * Shows one picture in a DrawViewer and lets the user turn it left or right, mirror it, reset it
 * and save it as a PNG. The picture comes from rotate.jpg, from a bundled default image, from the
 * gallery through Crop.pickImage, or from the camera. A new gallery pick or camera photo goes
 * through BitmapUtils.startActionCrop and is written back to rotate.jpg. Saving runs in stages:
 * exportImage makes a turned copy in snapshot, saveImage writes it on a new thread, and the
 * media-scanner callback reports the result and recycles the copy on the UI thread. The bitmap
 * field is shared by onCreate, onActivityResult and the reset button, and onDestroy releases it.
 */
package com.caldatra.sensor.activity.picture;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;

import cn.belrovio.utils.ToastUitls;
import cn.belrovio.utils.crop.Crop;
import cn.belrovio.utils.crop.FileUtils;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.utils.BitmapUtils;
import com.caldatra.sensor.utils.FileUtil;
import com.caldatra.sensor.utils.RotateDcmViewUtils;
import com.caldatra.sensor.utils.Utils;
import com.caldatra.sensor.widget.DrawViewer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import draw.AppLog;
import draw.OnScaleRatioChangeListener;

import gesture.OnSingleScrollListener;

import draw.HighLightManager;

import decode.OnDecodeListener;
import listener.OnRotateListener;
import listener.OnSingleTapListener;

import permission.PermissionRequestBuilder;

import snackbar.SnackbarBuilder;

//旋转
public class RotateActivity extends BaseActivity implements View.OnClickListener,
        OnSingleScrollListener, OnScaleRatioChangeListener, OnSingleTapListener,
        OnDecodeListener, OnRotateListener {
    public static final String TAG14 = RotateActivity.class.getSimpleName();
    /**
     * Created in onCreate around drawViewer. The click handlers send turn and reset requests
     * through it.
     */
    public RotateDcmViewUtils rotateDcmViewUtils;
    /**
     * Set by takePicture just before the camera starts, and read again when request code 100 comes
     * back.
     */
    public Uri imageUri;
    /**
     * Set to this in onCreate. The save path and getActivityContext read it.
     */
    public Context context;
    //绘制viewer实例
    public DrawViewer drawViewer;
    /**
     * The picture currently loaded. onCreate and onActivityResult set it, it is handed to the
     * viewer on load and on reset, and releaseBitmap recycles it.
     */
    public Bitmap bitmap;
    /** The turned copy made for one save, so the view's bitmap stays usable. */
    public Bitmap snapshot;
    /**
     * Asks for both storage permissions at once. handleStoragePermission opens the picker only
     * when they are granted.
     */
    public final void requestStoragePermission() {
        new PermissionRequestBuilder(this)
                .request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(this::handleStoragePermission);
    }

    private void handleStoragePermission(Boolean granted) throws Throwable {
        if (granted) {
            showImagePickerDialog();
        } else {
            // On refusal only this toast appears, and the current picture stays.
            ToastUitls.showShortToast(this, "图片操作需要读写权限");
        }
    }

    /**
     * The items come from R.array.picture_source. Index 0 opens the gallery, 1 asks for camera
     * permission and then takes a photo, and 2 closes the dialog. Any other index does nothing.
     */
    public final void showImagePickerDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setItems(R.array.picture_source, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppLog.log(TAG14, "which=" + which);
                if (which == 0) {
                    // The pick comes back through onActivityResult, whose default branch reads the
                    // data only when the request code is 9162.
                    Crop.pickImage(RotateActivity.this);
                } else if (which == 1) {
                    new PermissionRequestBuilder(RotateActivity.this)
                            .request("android.permission.CAMERA")
                            .subscribe(this::handleCameraPermission);
                } else if (which == 2) {
                    dialog.dismiss();
                }
            }

            private void handleCameraPermission(Boolean granted) throws Throwable {
                if (granted) {
                    takePicture();
                } else {
                    ToastUitls.showShortToast(RotateActivity.this, "拍照操作需要相机权限");
                }
            }
        });
        alert.create().show();
    }

    /**
     * Runs on the UI thread. It shows the loading dialog, builds the snapshot from what the viewer
     * displays, and hands the file writing to a new thread.
     */
    public final void exportImage() {
        showLoadingDialog(context);
        // The picture as shown: the viewer's (mirrored) bitmap, turned as the viewer is turned.
        Bitmap shown = ((BitmapDrawable) drawViewer.getDrawable()).getBitmap();
        Matrix turn = new Matrix();
        // The rotation is taken from the viewer in degrees. With 90, a 400x300 bitmap becomes a
        // 300x400 snapshot.
        turn.setRotate(drawViewer.getRotation());
        snapshot = Bitmap.createBitmap(shown, 0, 0, shown.getWidth(), shown.getHeight(), turn, true);
        if (snapshot == shown) {
            // Unturned, createBitmap hands back the shown bitmap itself; the save frees its own copy.
            snapshot = shown.copy(shown.getConfig(), false);
        }
        // saveImage reads snapshot, which is assigned before the thread starts.
        new Thread(this::saveImage).start();
    }

    private void saveImage() {
        // The target folder is the subfolder 旋转工具 of the directory from FileUtil.getDirName, with
        // a trailing separator.
        String path = FileUtil.getDirName(context) + File.separator + "旋转工具" + File.separator;
        // The name holds the date and time. For example, 2024-01-31 14:05:09 gives "Image-2024-01-31-14-05-09.png".
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date());
        String filename = "Image-" + timeStamp + ".png";
        // A non-null result is taken as the saved file's path. It goes to the media scanner and
        // into the success message. On null, only the loading dialog is dismissed and no message
        // is shown.
        String result = Utils.SaveImage(snapshot, path, filename);
        if (result != null) {
            // The scanner calls back with the scanned path and its uri, and showSaveResult
            // rebroadcasts that uri.
            MediaScannerConnection.scanFile(context, new String[] {result},
                new String[] {"image/*"}, (path1, uri) -> showSaveResult(result, path1, uri)
            );
        } else {
            dismissLoading();
        }
    }

    private void showSaveResult(String result, String path1, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        sendBroadcast(intent);
        SnackbarBuilder.create(this)
                .setTitle("保存成功")
                .setText("已保存到" + result)
                .setBackgroundColor(getResources().getColor(R.color.banner_success))
                .show();
        dismissLoading();
        HighLightManager.reset();
        //回收bitmap
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The checks make this do nothing if snapshot was already cleared. Setting it to
                // null means the next save builds a fresh copy.
                if (snapshot != null && !snapshot.isRecycled()) {
                    snapshot.recycle();
                    snapshot = null;
                }
                ToastUitls.showShortToast(getActivityContext(RotateActivity.this), "保存成功");
            }
        });
    }

    public static String getTag() {
        return TAG14;
    }

    public static void callTakePicture(RotateActivity activity) {
        activity.takePicture();
    }

    public static Bitmap getBitmap(RotateActivity activity) {
        return activity.bitmap;
    }

    public static Bitmap setBitmap(RotateActivity activity, Bitmap bitmap) {
        return activity.bitmap = bitmap;
    }

    public static Context getActivityContext(RotateActivity activity) {
        return activity.context;
    }

    /**
     * Creates the FileUtils.NEWS_PICTURE folder if needed and names the output by the current
     * milliseconds plus .png. The name is appended straight to that constant, so the constant is
     * taken to end with a separator. The photo comes back under request code 100.
     */
    public final void takePicture() {
        AppLog.log(getTag(), "takePicture begin");
        File file = new File(FileUtils.NEWS_PICTURE);
        if (!file.exists()) {
            file.mkdirs();
        }
        File outputImage = new File(FileUtils.NEWS_PICTURE
            + System.currentTimeMillis() + ".png");
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(this,
                getPackageName() + ".file-provider", outputImage);
        } else {
            imageUri = Uri.fromFile(outputImage);
        }
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        openCameraIntent.addCategory(Intent.CATEGORY_DEFAULT);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(openCameraIntent, 100);
        AppLog.log(getTag(), "takePicture end");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The viewer's image is destroyed before any branch runs, even when the result was
        // cancelled. The steps after the switch reload bitmap, which may still be the previous
        // picture.
        super.onActivityResult(requestCode, resultCode, data);
        drawViewer.destroyImage();
        InputStream inputSteam = null;
        switch (requestCode) {
            case 100:   // 相机返回结果
                if (resultCode == RESULT_OK) {
                    try {
                        // If opening fails, the stream stays null, decodeStream returns null and
                        // the current picture is kept.
                        inputSteam = getContentResolver().openInputStream(imageUri);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    Bitmap photo = BitmapFactory.decodeStream(inputSteam);
                    FileUtil.closeQuietly(inputSteam);
                    // The processed image is stored as rotate.jpg, which onCreate and request
                    // codes 101 and 102 reload. A photo that can't be read keeps the current one.
                    if (photo != null) {
                        // The output of startActionCrop with 1080 becomes the current picture and
                        // is also saved as rotate.jpg.
                        bitmap = BitmapUtils.startActionCrop(photo, 1080);
                        BitmapUtils.saveBitmap("rotate.jpg", bitmap);
                    }
                }
                break;
            case 101:
                // Request codes 101 and 102 both reload rotate.jpg and fall back to
                // ic_default_photo, whereas onCreate falls back to ic_default_picture.
                bitmap = BitmapUtils.getBitmapFromLocal("rotate.jpg");
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_default_photo);
                }
                break;
            case 102:
                bitmap = BitmapUtils.getBitmapFromLocal("rotate.jpg");
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_default_photo);
                }
                break;
            default:      // 选择相册结果返回
                if (resultCode == RESULT_OK) {
                    // Only request code 9162 with a data uri is read. Other successful codes leave
                    // bitmap unchanged.
                    if (requestCode == 9162 && data != null && data.getData() != null) {
                        try {
                            inputSteam = this.getContentResolver().openInputStream(data.getData());
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        Bitmap picked = BitmapFactory.decodeStream(inputSteam);
                        FileUtil.closeQuietly(inputSteam);
                        if (picked != null) {
                            bitmap = BitmapUtils.startActionCrop(picked, 1080);
                            BitmapUtils.saveBitmap("rotate.jpg", bitmap);
                        }
                    }
                }
        }
        // After every result the helper is reset and the viewer gets bitmap, the same steps the
        // reset button takes.
        rotateDcmViewUtils.isChange(true);
        rotateDcmViewUtils.photo_reset();
        drawViewer.setBitmap(bitmap);
    }
    //销毁activity时需要回收bitmap
    public final void releaseBitmap() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        if (drawViewer != null) {
            drawViewer = null;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backIv) {
            finish();
        } else if (id == R.id.saveBtn) {
            exportImage();
        } else if (id == R.id.left_orientation) {
            //向左转动
            rotateDcmViewUtils.isChange(false);
            rotateDcmViewUtils.leftRotate();
        } else if (id == R.id.right_orientation) {
            rotateDcmViewUtils.isChange(false);
            rotateDcmViewUtils.rightRotate();
        } else if (id == R.id.photo_reset) {
            rotateDcmViewUtils.isChange(true);
            rotateDcmViewUtils.photo_reset();
            // Handing the stored bitmap back to the viewer replaces a mirrored picture with the
            // loaded one.
            drawViewer.setBitmap(bitmap);
        } else if (id == R.id.vertical_mirror_reflection || id == R.id.Horizontal_mirror_reflection) {
            rotateDcmViewUtils.isChange(false);
            // Each mirror button maps to its own flip id for refreshBitmap: vertical to
            // btn_vertical_flipped, horizontal to btn_horizontal_flipped.
            drawViewer.refreshBitmap(id == R.id.vertical_mirror_reflection ? R.id.btn_vertical_flipped : R.id.btn_horizontal_flipped);
        } else if (id == R.id.mCloseIv) {
            //打开文件选择方法
            requestStoragePermission();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rotate);
        setupStatusBar();
        setupBackButton();
        setupTitle();
        setupFavoriteButton();
        // context must be set here, before any save path or static accessor reads it.
        context = this;
        drawViewer = findViewById(R.id.bitmapviewer);
        /*出厂bitmap设置*/
        bitmap = BitmapUtils.getBitmapFromLocal("rotate.jpg");
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_default_picture);
        }
        drawViewer.setOnScaleRatioChangeListener(this);
        drawViewer.setOnSingleScrollListener(this);
        drawViewer.setOnSingleTapListener(this);
        drawViewer.setOnDecodeListener(this);
        drawViewer.setOnRotateListener(this);
        // The helper is built after the viewer's listeners are registered, and before the first
        // setBitmap and isChange(true).
        rotateDcmViewUtils = new RotateDcmViewUtils(this, drawViewer);
        rotateDcmViewUtils.initdefault(this);
        rotateDcmViewUtils.drawTextListener();
        drawViewer.setBitmap(bitmap);
        rotateDcmViewUtils.isChange(true);
        findViewById(R.id.photo_reset).setOnClickListener(this);
        findViewById(R.id.mCloseIv).setOnClickListener(this);
        findViewById(R.id.saveBtn).setOnClickListener(this);
        findViewById(R.id.right_orientation).setOnClickListener(this);
        findViewById(R.id.left_orientation).setOnClickListener(this);
        findViewById(R.id.vertical_mirror_reflection).setOnClickListener(this);
        findViewById(R.id.Horizontal_mirror_reflection).setOnClickListener(this);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onDecode() {
    }

    @Override
    public void onRotate(int startAngle) {
        // The start angle is ignored; the viewer only refreshes its own rotation.
        drawViewer.updateRotation();
    }

    @Override
    public void onSingleTap() {
        rotateDcmViewUtils.isChange(false);
    }

    @Override
    public void onScaleRatioChanged(float ratio, float maxRatio) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the picture is released last.
        releaseBitmap();
    }
}
