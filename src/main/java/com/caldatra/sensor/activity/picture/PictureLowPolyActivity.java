/*
 * Lets the user pick an image, shows it, starts a low-poly conversion on it and saves what the
 * image view currently shows as a PNG. Each of the three buttons first requests storage read/write
 * permission and continues only if it is granted. onActivityResult decodes and rotates the first
 * picked image into sourceBitmap and clears polyGenerated. startPoly and saveImage refuse to run
 * while sourceBitmap is null. The seek bar writes the shared static PolyfunKey.pc, which is seeded
 * with 1200 in onCreate.
 */
package com.caldatra.sensor.activity.picture;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belrovio.utils.ToastUitls;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.utils.FileUtil;
import com.caldatra.sensor.utils.ImageUtils;
import com.caldatra.sensor.utils.Utils;
import com.caldatra.sensor.utils.lowpoly.PolyListener;
import com.caldatra.sensor.utils.lowpoly.PolyfunKey;
import com.caldatra.sensor.utils.lowpoly.StartPolyFun;
import com.google.android.material.button.MaterialButton;
import com.tapadoo.alerter.Alerter;
import permission.PermissionRequestBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PictureLowPolyActivity extends BaseActivity {
    @BindView(R.id.button_1)
    public MaterialButton button1;
    @BindView(R.id.button_2)
    public MaterialButton button2;
    @BindView(R.id.button_3)
    public MaterialButton button3;
    /**
     * Holds this activity once onCreate runs; it is passed to the loading dialog, StartPolyFun and
     * FileUtil.
     */
    public Context context;
    @BindView(R.id.im_low_image)
    public ImageView img;
    @BindView(R.id.seekBar)
    public DiscreteSeekBar seekbar1;
    @BindView(R.id.textView)
    public MaterialButton textView;
    /**
     * Tags the image-picker request so onActivityResult can recognise its reply.
     */
    public final int requestCode = 101;
    /**
     * Stays null until an image has been picked; a null value makes startPoly and saveImage show a
     * notice and stop.
     */
    public Bitmap sourceBitmap = null;
    /**
     * Cleared on every new pick and set once startPoly has run, so the same picture is converted
     * at most once.
     */
    public boolean polyGenerated;
    public Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_low_poly);
        ButterKnife.bind(this);//绑定ButterKnife

        // === 状态栏和标题栏设置 ===
        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();

        this.context = this;
        // Static value shared with the low-poly code; it starts at 1200 and each seek bar move
        // overwrites it.
        PolyfunKey.pc = 1200;
        pickIntent.setType("image/*");
        //允许多选
        pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        // Each button goes through its own permission request before doing any work.
        button1.setOnClickListener(this::requestPickPermission);
        button2.setOnClickListener(this::requestPolyPermission);
        button3.setOnClickListener(this::requestSavePermission);

        seekbar1.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // Written on every change, whether or not the user caused it.
                PolyfunKey.pc = value;
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
            }
        });

    }

    private void requestPickPermission(View view) {
        PermissionRequestBuilder rxPermissions = new PermissionRequestBuilder(this);
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)// 申请多个权限
                .subscribe(this::handlePickPermission);
    }

    private void handlePickPermission(Boolean isGranted) throws Throwable {
        if (isGranted) {
            startActivityForResult(pickIntent, requestCode);
        } else {
            ToastUitls.showShortToast(this, "图片操作需要读写权限");
        }
    }

    private void requestPolyPermission(View view) {
        PermissionRequestBuilder rxPermissions = new PermissionRequestBuilder(this);
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)// 申请多个权限
                .subscribe(this::handlePolyPermission);
    }

    private void handlePolyPermission(Boolean isGranted) throws Throwable {
        if (isGranted) {
            startPoly();
        } else {
            ToastUitls.showShortToast(this, "图片操作需要读写权限");
        }
    }

    private void requestSavePermission(View view) {

        PermissionRequestBuilder rxPermissions = new PermissionRequestBuilder(this);
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)// 申请多个权限
                .subscribe(this::handleSavePermission);
    }

    private void handleSavePermission(Boolean isGranted) throws Throwable {
        if (isGranted) {
            saveImage();
        } else {
            ToastUitls.showShortToast(this, "图片操作需要读写权限");
        }
    }

    /**
     * Example: with no image picked, the red alert shows and the method returns. After a first
     * call polyGenerated is true, so a second call shows the green re-select alert. The flag is
     * set in both branches, right after starting the work and before success() arrives.
     */
    public final void startPoly() {
        if (sourceBitmap == null) {
            Alerter.create(this).setTitle("温馨提示").setText("请先选择图片").setBackgroundColorInt(Color.parseColor("#F44336")).show();
            return;
        }
        if (!polyGenerated) {
            showLoadingDialog(context);
            // The loading dialog stays up until the listener's success callback dismisses it.
            new StartPolyFun(context, new PolyListener() {
                @Override
                public void success() {
                    dismissLoading();
                }
            }).start();
        } else {
            Alerter.create(this).setTitle("温馨提示").setText("请重新选择图片").setBackgroundColorInt(Color.parseColor("#4caf50")).show();
        }

        polyGenerated = true;
    }

    /**
     * Checks only that an image was picked, so saving before a conversion writes the picked
     * picture as the view shows it.
     */
    public final void saveImage() {
        if (sourceBitmap == null) {
            Alerter.create(this).setTitle("温馨提示").setText("请先选择或者生成图片").setBackgroundColorInt(getResources().getColor(R.color.qmui_config_color_red)).show();
            return;
        }
        showLoadingDialog(context);

        // Encoding and writing the file run off the UI thread; the loading dialog stays up until
        // the scan result or a failed save dismisses it.
        new Thread(this::saveLowPolyImage).start();
    }

    private void saveLowPolyImage() {
        // setImageBitmap fills the view with a BitmapDrawable, so this cast relies on the view
        // having been filled through it.
        BitmapDrawable drawable = (BitmapDrawable) img.getDrawable();
        Bitmap bitmap = drawable.getBitmap();

        String imgPath = FileUtil.getDirName(context) + "/LowPoly图片/";
        // 获取时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-SSS");
        // 获取到当前时间对象
        Date curDate = new Date(System.currentTimeMillis());
        String timeStamp = formatter.format(curDate);
        String filePath = Utils.SaveImage(bitmap, imgPath, "Image-" + timeStamp + ".png");
        // A null path means the save failed; the dialog is dismissed with no message.
        if (filePath != null) {
            // When the scanner finishes with the file, showSavedResult receives the path it was
            // asked to scan and the URI it produced.
            MediaScannerConnection.scanFile(PictureLowPolyActivity.this, new String[]{filePath}, new String[]{"image/*"}, (s, uri) -> showSavedResult(filePath, s, uri));
        } else {
            dismissLoading();
        }
    }

    private void showSavedResult(String filePath, String s, Uri uri) {
        // Broadcasts the scan intent again with the URI that the scanner returned.
        Intent intent=new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        sendBroadcast(intent);

        dismissLoading();
        Alerter.create(PictureLowPolyActivity.this).setTitle("保存成功").setText("已保存到" + filePath).setBackgroundColorInt(getResources().getColor(R.color.qmui_config_color_green)).show();
        // Changes to the view are posted to the UI thread because this method runs from the scan
        // callback.
        runOnUiThread(() -> {
            // Builds the same folder path that saveLowPolyImage wrote into.
            String newPath = FileUtil.getDirName(context) + "/LowPoly图片/";
            textView.setVisibility(View.VISIBLE);
            textView.setText("查看预览： 系统路径" + newPath);
            textView.setOnClickListener(button -> openFolder(newPath, button));
        });

    }

    private void openFolder(String folderPath, View view) {
        FileUtil.openFolder(PictureLowPolyActivity.this, folderPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request tag and RESULT_OK must match; a cancelled picker leaves the current
        // image untouched.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            List<String> photos = new ArrayList<>();
            if (data != null) {
                // Multiple selection arrives as ClipData; a single pick arrives as the intent's
                // data URI.
                if (data.getClipData() != null) { //如果多选，则遍历多选的集合
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        ClipData.Item item = data.getClipData().getItemAt(i);
                        photos.add(FileUtil.convertUriToFilePath(getApplicationContext(), item.getUri()));
                    }
                } else { //如果单选，则直接添加
                    photos.add(FileUtil.convertUriToFilePath(getApplicationContext(), data.getData()));
                }


                img.setVisibility(View.VISIBLE);

                // The orientation degree is read from the file path before decoding, and the
                // decoded bitmap is then rotated by it.
                int degree = ImageUtils.getBitmapDegree(photos.get(0));

                // The helper receives 1024 by 1024 as its bounds; the result then replaces
                // sourceBitmap with its rotated copy.
                sourceBitmap = FileUtil.decodeSampleBitmapFromPath(photos.get(0), 1024, 1024);
                sourceBitmap = ImageUtils.rotateBitmapByDegree(sourceBitmap, degree);
                img.setImageBitmap(sourceBitmap);
                // Clearing the flag allows startPoly to convert the newly picked image.
                polyGenerated = false;
            }
        }
    }
}
