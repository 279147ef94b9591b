/*
 * Shows a picture in a DrawViewer for annotating, lets the user choose a drawing type and pen
 * color, replace the picture from the gallery or camera, and save what the view shows as a PNG.
 * onCreate attaches the listeners and DcmViewUtils, then hands the first bitmap to the viewer. A
 * replacement picture comes back through onActivityResult, which stores it as draw.jpg and runs
 * the same reset-and-set sequence as the reset button. Saving spans three steps: startCapture
 * copies the view on the UI thread, saveImage writes the copy on a worker thread, and onImageSaved
 * reports the result and recycles the copy. The chosen drawing type is kept in the static
 * EditMode.photoStatus rather than in this activity.
 */
package com.caldatra.sensor.activity.picture;

import com.caldatra.sensor.R;
import listener.OnSingleTapListener;

import drawing.EditMode;

import gesture.OnSingleScrollListener;
import decode.OnDecodeListener;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import cn.belrovio.utils.ToastUitls;
import cn.belrovio.utils.crop.Crop;
import cn.belrovio.utils.crop.FileUtils;

import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.okhttp.bean.DrawType;
import com.caldatra.sensor.utils.BitmapUtils;
import com.caldatra.sensor.utils.DcmViewUtils;
import com.caldatra.sensor.utils.FileUtil;
import com.caldatra.sensor.utils.Utils;
import com.caldatra.sensor.widget.DrawViewer;
import com.flask.colorpicker.ColorPickerView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import dialogs.DrawTypeDialog;

import draw.AppLog;
import draw.OnScaleRatioChangeListener;

import draw.HighLightManager;

import drawtype.OnSelectDrawListener;

import permission.PermissionRequestBuilder;

import snackbar.SnackbarBuilder;

//绘图Activity
public class DrawActivity extends BaseActivity implements View.OnClickListener, OnSelectDrawListener, OnScaleRatioChangeListener, OnSingleScrollListener, OnDecodeListener, OnSingleTapListener {
    private static final String TAG = DrawActivity.class.getSimpleName();
    /**
     * Shows the current bitmap and the annotations; it is set to null in onDestroy, so callbacks
     * that arrive later must not rely on it.
     */
    private DrawViewer drawViewer;
    /**
     * The current base picture. It is re-applied by the reset button, replaced in onActivityResult
     * and recycled in onDestroy.
     */
    private Bitmap bitmap;
    /** A copy of the drawing cache made for one save, so the view's cache and bitmap stay usable. */
    private Bitmap snapshot;
    /**
     * Starting color for the picker; it changes only when the picker's positive button is pressed.
     */
    private int mPenColor = Color.BLACK;
    private Context context;
    private DrawTypeDialog drawTypeDialog;
    /**
     * Filled once, when the dialog is first built, with five entries whose ids 1 to 5 are the
     * values that onSelectDraw maps to edit modes.
     */
    private List<DrawType> drawTypes = new ArrayList<>();
    private DcmViewUtils dcmViewUtils;
    /**
     * Written by takePicture and read in onActivityResult for request 100, so it has to hold its
     * value while the camera app is open.
     */
    private Uri imageUri;

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw);
        setupStatusBar();
        setupBackButton();
        setupTitle();
        setupFavoriteButton();

        context = this;
        drawViewer = findViewById(R.id.dcmViewer);
        // draw.jpg is the file that onActivityResult writes, so the last chosen picture returns on
        // the next launch.
        bitmap = BitmapUtils.getBitmapFromLocal("draw.jpg");
        if (bitmap == null) {//首次加载显示资源图片
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_default_picture);
        }
        // All listeners, including the decode listener, are attached before setBitmap so that
        // onDecode can receive the decode of the first image.
        drawViewer.setOnScaleRatioChangeListener(this);
        drawViewer.setOnSingleScrollListener(this);
        drawViewer.setOnSingleTapListener(this);
        drawViewer.setOnDecodeListener(this);
        // DcmViewUtils works on the same drawViewer, and its setup runs after the listeners are
        // attached and before the first setBitmap.
        dcmViewUtils = new DcmViewUtils(this, drawViewer);
        dcmViewUtils.initdefault(this);
        dcmViewUtils.drawTextListener();
        dcmViewUtils.showEditDialog();
        // Marks a load in progress; onDecode sets it back to false.
        dcmViewUtils.isChange(true);
        drawViewer.setBitmap(bitmap);

        // Each of these buttons goes to onClick, which switches on the view id.
        findViewById(R.id.photo_reset).setOnClickListener(this);
        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.saveBtn).setOnClickListener(this);
        findViewById(R.id.draw_color).setOnClickListener(this);
        findViewById(R.id.change_picture).setOnClickListener(this);
        findViewById(R.id.draw_type).setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRecycled check keeps a second recycle from being attempted, and clearing the field
        // keeps later code from using the recycled bitmap.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        if (drawViewer != null) {
            drawViewer = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Re-applies the bitmap already held rather than reloading draw.jpg, using the same
            // isChange, photo_reset, setBitmap order as the end of onActivityResult.
            case R.id.photo_reset:
                dcmViewUtils.isChange(true);
                dcmViewUtils.photo_reset();
                drawViewer.setBitmap(bitmap);
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.saveBtn:
                startCapture();
                break;
            case R.id.draw_color:
                showPenColorPicker();
                break;
            case R.id.change_picture://切换图片
                // Storage permission is checked before the source dialog opens; if it is denied,
                // only a toast is shown.
                new PermissionRequestBuilder(DrawActivity.this)
                        .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onResult(allGranted -> {
                            if (allGranted) {
                                showPhotoChoiceDialog();
                            } else {
                                ToastUitls.showShortToast(DrawActivity.this, "图片操作需要读写权限");
                            }
                        });
                break;
            case R.id.draw_type:   //绘图类型
                showDrawTypeDialog();
                break;

        }
    }

    /**
     * 图片查看操作
     */
    private void showPhotoChoiceDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(R.array.picture_source, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppLog.log(TAG, "which=" + which);
                // which is the index of the tapped entry in R.array.picture_source: 0 opens the
                // gallery picker, 1 opens the camera after a CAMERA permission check, and 2 closes
                // the dialog.
                if (which == 0) {
                    Crop.pickImage(DrawActivity.this);
                } else if (which == 1) {
                    new PermissionRequestBuilder(DrawActivity.this)
                            .permissions(Manifest.permission.CAMERA)
                            .onResult(allGranted -> {
                                if (allGranted) {
                                    takePicture();
                                } else {
                                    ToastUitls.showShortToast(DrawActivity.this, "拍照操作需要相机权限");
                                }
                            });
                } else if (which == 2) {
                    dialog.dismiss();
                }
            }
        });
        builder.create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Runs for every result, including cancelled ones and unmatched request codes, because the
        // tail of this method always resets the viewer and sets the bitmap again.
        drawViewer.destroyImage();
        InputStream inputStream = null;
        // Request 100 is the camera started by takePicture. The photo is read from imageUri,
        // passed through startActionCrop with 1080, and saved as draw.jpg.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            try {
                inputStream = getContentResolver().openInputStream(imageUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            Bitmap photo = BitmapFactory.decodeStream(inputStream);
            // A photo that can't be read keeps the current picture.
            if (photo != null) {
                // The cropped result replaces the field and is written to draw.jpg, which is the
                // file onCreate and the 101/102 branch load.
                bitmap = BitmapUtils.startActionCrop(photo, 1080);
                BitmapUtils.saveBitmap("draw.jpg", bitmap);
            }
        } else if (requestCode == 101 || requestCode == 102) {
            // For 101 or 102 the result code is not checked: draw.jpg is reloaded, and if that
            // fails the fallback is ic_default_photo rather than the ic_default_picture used in
            // onCreate.
            bitmap = BitmapUtils.getBitmapFromLocal("draw.jpg");
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_default_photo);
            }
        } else if (requestCode == 9162 && resultCode == Activity.RESULT_OK) {
            // If the picker returns no data, or a file that can't be read, bitmap keeps its
            // previous value.
            if (result != null && result.getData() != null) {
                try {
                    inputStream = getContentResolver().openInputStream(result.getData());
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                Bitmap picked = BitmapFactory.decodeStream(inputStream);
                if (picked != null) {
                    bitmap = BitmapUtils.startActionCrop(picked, 1080);
                    BitmapUtils.saveBitmap("draw.jpg", bitmap);
                }
            }
        }
        // Only one branch opens a stream, so a single close here covers both the camera and the
        // picker cases.
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // isChange(true) comes before setBitmap so that the flag is set before onDecode clears it
        // again.
        dcmViewUtils.isChange(true);
        dcmViewUtils.photo_reset();
        drawViewer.setBitmap(bitmap);
    }

    //拍照
    private void takePicture() {
        AppLog.log(TAG, "takePicture begin");
        //创建拍照存储的图片文件
        File file = new File(FileUtils.NEWS_PICTURE);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The millisecond timestamp makes each capture's file name different from the ones before
        // it.
        File outputImage = new File(FileUtils.NEWS_PICTURE + System.currentTimeMillis() + ".png");

        //版本判断。"内容提供者"路径方式提供Uri
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(DrawActivity.this,
                    context.getPackageName() + ".file-provider", outputImage);
        } else {
            imageUri = Uri.fromFile(outputImage);
        }
        //启动相机程序
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The grant flag goes with the content Uri that is passed in EXTRA_OUTPUT.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);// 授予读取Uri的权限
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri); //将拍摄的照片保存到指定Uri
        // The result comes back to onActivityResult with request code 100, where the photo is read
        // from imageUri.
        startActivityForResult(intent, 100);
        AppLog.log(TAG, "takePicture end");
    }

    /**
     * 绘图形状选择的回调
     *
     * @param type 类型
     */
    @Override
    public void onSelectDraw(int type) {
        // The values 1 to 5 match the DrawType ids from showDrawTypeDialog; any other value, such
        // as 0, selects DRAW_FREE.
        if (type == 1) {
            setPhotoStatus(EditMode.DRAW_LINE);
        } else if (type == 2) {
            setPhotoStatus(EditMode.DRAW_LINE_POINT);
        } else if (type == 3) {
            setPhotoStatus(EditMode.DRAW_DIAGONAL);
        } else if (type == 4) {
            setPhotoStatus(EditMode.DRAW_DIAGONAL_2);
        } else if (type == 5) {
            setPhotoStatus(EditMode.DRAW_POINT);
        } else {
            setPhotoStatus(EditMode.DRAW_FREE);
        }
    }

    /**
     * 选择画笔颜色
     */
    private void showPenColorPicker() {
        // A color takes effect only through the positive button; the onColorSelected listener is
        // empty, so moving the wheel changes nothing until the choice is confirmed.
        ColorPickerDialogBuilder.with(this)
                .setTitle("画笔颜色")
                .initialColor(mPenColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(selectedColor -> {

                })
                .setPositiveButton("确定", (dialog, selectedColor, allColors) -> {
                    // Storing the color makes the next picker open on it; the same value is also
                    // passed to both changeLinePaint and setColor.
                    mPenColor = selectedColor;
                    dcmViewUtils.changeLinePaint(selectedColor);
                    dcmViewUtils.setColor(selectedColor);
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    //nothing to do here
                })
                .showAlphaSlider(true)
                .setColorEditTextColor(getResources().getColor(R.color.color_edit_text))
                .build()
                .show();
    }

    /**
     * 保存当前绘制内容为png格式图片
     **/
    private void startCapture() {
        // The loading dialog stays up until dismissLoading is called in onImageSaved or in the
        // failure branch of saveImage.
        showLoadingDialog(context);
        drawViewer.invalidate();
        drawViewer.setDrawingCacheEnabled(true);
        // The drawing cache can only be read here on the UI thread, so the copy is made before the
        // worker thread starts and is read by saveImage.
        snapshot = Bitmap.createBitmap(drawViewer.getDrawingCache());// 获取图片
        // Writing the file on a separate thread keeps the UI thread free while the PNG is encoded
        // and saved.
        new Thread(() -> {
            saveImage();
        }).start();
    }

    /**
     * 保存当前绘制内容为png格式图片
     **/
    private void saveImage() {
        // The name holds the date and time of day, for example Image-2024-01-31-14-05-09.png, so
        // only saves within the same second share a name.
        String name = "Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date()) + ".png";
        // Images go into a 标注大师 subfolder of the directory returned by FileUtil.getDirName.
        String path = FileUtil.getDirName(context) + "/标注大师/";
        String fileDir = Utils.SaveImage(snapshot, path, name);
        // A null path means no file was written, so there is no media scan and no success message;
        // only the loading dialog is closed.
        if (fileDir != null) {
            MediaScannerConnection.scanFile(context, new String[]{fileDir}, new String[]{"image/*"},
                    (path1, uri) -> onImageSaved(fileDir, path1, uri));
        } else {
            dismissLoading();
        }

    }

    private void onImageSaved(String fileDir, String path1, Uri uri) {
        // Called from the media scan callback with the Uri of the scanned file, which is then
        // announced in a scanner broadcast.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        sendBroadcast(intent);

        SnackbarBuilder.with(this)
                .title("保存成功")
                .message("已保存到" + fileDir)
                .color(getResources().getColor(R.color.banner_success))
                .show();

        dismissLoading();
        HighLightManager.clear();
        // The snapshot is recycled and the toast shown through runOnUiThread, because this
        // callback is not tied to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // 释放原图
                if (null != snapshot && !snapshot.isRecycled()) {
                    snapshot.recycle();  // 回收并且置为null
                    snapshot = null;
                }
                ToastUitls.showShortToast(context, "保存成功");
            }
        });
    }

    // 设置绘图的状态
    private void setPhotoStatus(int status) {
        // photoStatus is a static field, so the chosen mode is shared with every reader of
        // EditMode and lasts beyond this activity.
        EditMode.photoStatus = status;
        AppLog.log(TAG, "setPhotoStatus status" + EditMode.photoStatus);
    }

    /**
     * 编辑框会自动隐藏
     */
    @Override
    public void onSingleTap() {
        // The delete button is hidden on a tap only when EditMode.isEnabled is false.
        if (!EditMode.isEnabled) {
            findViewById(R.id.deleteBtn).setVisibility(View.GONE);
        }
    }

    /**
     * 绘图类型选择
     */
    private void showDrawTypeDialog() {
        // The list and dialog are built only once, so reopening the dialog does not add the five
        // entries again; the listener is set again on each call.
        if (drawTypeDialog == null) {
            drawTypes.add(new DrawType(1, R.drawable.ic_draw_line, "滑动绘制一条直线", "单击选中支持编辑修改"));
            drawTypes.add(new DrawType(2, R.drawable.ic_draw_line_point, "直线+单独一个点", "单击选中支持编辑修改"));
            drawTypes.add(new DrawType(3, R.drawable.ic_draw_diagonal, "滑动绘制对角线", "单击选中支持编辑修改"));
            drawTypes.add(new DrawType(4, R.drawable.ic_draw_diagonal2, "滑动绘制对角线", "单击选中支持编辑修改"));
            drawTypes.add(new DrawType(5, R.drawable.ic_draw_point, "点击任意位置", "单击选中支持编辑修改"));
            drawTypeDialog = new DrawTypeDialog(context, drawTypes);
        }
        drawTypeDialog.setOnSelectDrawListener(this);
        drawTypeDialog.show();
    }

    /**
     * Scale changes are received but not acted on.
     */
    @Override
    public void onScaleRatioChanged(float ratio, float defaultScaleRatio) {

    }

    @Override
    public void onDecode() {
        // Clears the loading flag set before each setBitmap call.
        dcmViewUtils.isChange(false);
    }

    @Override
    public boolean onScroll(@Nullable MotionEvent e1, @Nullable MotionEvent e2, float distanceX, float distanceY) {
        // Always returns false and does nothing else with the scroll.
        return false;
    }

}
