/*
 * Lets the user pick an image, shows it blurred at the seek bar's value, and saves the displayed
 * result as a PNG. Both buttons first ask for storage read and write permission. The pick button
 * then opens a content chooser whose reply lands in onActivityResult, which decodes, rotates and
 * blurs the first chosen image into originalBitmap and img. Releasing the seek bar re-blurs
 * originalBitmap with the new value. The save button runs saveImage on a worker thread behind a
 * loading dialog, which the media-scan callback or a failed save dismisses.
 */
package com.caldatra.sensor.activity.picture;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belrovio.utils.ToastUitls;
import cn.belrovio.widget.utils.LogUtils;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.utils.FileUtil;
import com.caldatra.sensor.utils.ImageUtils;
import com.caldatra.sensor.utils.Utils;
import com.google.android.material.button.MaterialButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import permission.PermissionRequestBuilder;

import snackbar.SnackbarBuilder;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import blur.BlurHelper;

public class PictureBlurActivity extends BaseActivity {
    public static final String TAG = "PictureBlurActivity";
    /**
     * Tags the chooser launch so onActivityResult can recognise its reply; that method's parameter
     * of the same name shadows this field, hence this.requestCode there.
     */
    public final int requestCode = 101;
    @BindView(R.id.button1)
    public MaterialButton button1;
    @BindView(R.id.button2)
    public MaterialButton button2;
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.seekbar1)
    public DiscreteSeekBar seekbar1;
    @BindView(R.id.textView)
    public MaterialButton textView;
    public Context context;
    /**
     * Chooser for any image type with multiple selection allowed; configured once in onCreate and
     * reused by every pick.
     */
    public Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
    /**
     * Decoded, rotated source image; null until a pick succeeds, and both the seek bar handler and
     * startBlurSave check that before acting. Each new value is applied to this same bitmap rather
     * than to what img shows.
     */
    public Bitmap originalBitmap = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_blur);
        ButterKnife.bind(this);
        this.setupStatusBar();
        this.setupTitle();
        this.setupBackButton();
        this.setupFavoriteButton();

        context = PictureBlurActivity.this;
        pickIntent.setType("image/*");
        pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        button1.setOnClickListener((View v) -> {
            requestPickImagePermission(v);
        });
        button2.setOnClickListener((View v) -> {
            requestSaveImagePermission(v);
        });
        seekbar1.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            // Blur runs only when the drag ends, not on every progress step, so dragging from 0 to
            // 25 triggers one blur at 25 instead of twenty-five blurs. Before any image is picked,
            // moving the bar does nothing.
            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                if (originalBitmap != null) {
                    int progress = seekbar1.getProgress();
                    LogUtils.d(TAG, "radius seekBar" + progress);
                    BlurHelper.applyBlur(context, img, originalBitmap, progress);
                }
            }
        });
    }

    /**
     * Saving needs both storage permissions; on denial a short toast is shown and nothing is
     * saved.
     */
    private void requestSaveImagePermission(View view) {
        new PermissionRequestBuilder(PictureBlurActivity.this).request(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        startBlurSave();
                    } else {
                        ToastUitls.showShortToast(PictureBlurActivity.this, "图片操作需要读写权限");
                    }
                });
    }

    /**
     * Same permission gate as saving, but a grant opens the image chooser under requestCode.
     */
    private void requestPickImagePermission(View view) {
        new PermissionRequestBuilder(PictureBlurActivity.this).request(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        startActivityForResult(pickIntent, requestCode);
                    } else {
                        ToastUitls.showShortToast(PictureBlurActivity.this, "图片操作需要读写权限");
                    }
                });
    }

    /**
     * Refuses with a red snackbar when no image has been picked; otherwise shows the loading
     * dialog before starting the worker thread, because saveImage is what later dismisses it.
     */
    public final void startBlurSave() {
        if (originalBitmap == null) {
            SnackbarBuilder.with(PictureBlurActivity.this).setTitle("温馨提示").setText("请先选择图片")
                    .setBackgroundColor(getResources().getColor(R.color.md_red_200)).show();
            return;
        }
        showLoadingDialog(context);
        new Thread(() -> saveImage()).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /** 回调获取图片列表 */
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            List<String> selectedList = new ArrayList<String>();
            if (data != null) {
                // Multiple selection arrives as ClipData, a single pick as getData; both are
                // turned into file paths, but only the first entry is used below.
                if (data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        ClipData.Item item = data.getClipData().getItemAt(i);
                        Uri uri = item.getUri();
                        selectedList.add(FileUtil.convertUriToFilePath(getApplicationContext(), uri));
                    }
                } else {
                    Uri uri = data.getData();
                    selectedList.add(FileUtil.convertUriToFilePath(getApplicationContext(), uri));
                }
                img.setVisibility(View.VISIBLE);
                int degree = ImageUtils.getBitmapDegree(selectedList.get(0));
                // Decoding is bounded by 1024 by 1024 to limit memory, then the bitmap is rotated
                // by the degree ImageUtils reports for the same path.
                originalBitmap = FileUtil.decodeSampleBitmapFromPath(selectedList.get(0), 1024, 1024);
                originalBitmap = ImageUtils.rotateBitmapByDegree(originalBitmap, degree);
                // The new image is blurred at once with the bar's current value, so picking with
                // the bar at 10 displays a result blurred at 10.
                int progress = seekbar1.getProgress();
                BlurHelper.applyBlur(context, img, originalBitmap, progress);
            }
        }
    }

    /**
     * Runs on the worker thread from startBlurSave. It saves what img currently displays, not
     * originalBitmap, and casts that drawable to BitmapDrawable.
     */
    private void saveImage() {
        Drawable bitmap = img.getDrawable();
        // The timestamp pattern has one-second resolution, so two saves within the same second get
        // the same file name.
        String file = Utils.SaveImage(((BitmapDrawable) bitmap).getBitmap(), FileUtil.getDirName(context) + "/毛玻璃图片/",
                "Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date()) + ".png");
        // A null path means no file was produced; the dialog is dismissed and no message is shown.
        if (file != null) {
            // Once the scanner has indexed the file, its uri is also broadcast, the success
            // snackbar is shown and the loading dialog is dismissed.
            MediaScannerConnection.scanFile(context, new String[]{file}, new String[]{"image/*"}, (path, uri) -> {
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mediaScanIntent.setData(uri);
                this.sendBroadcast(mediaScanIntent);
                SnackbarBuilder.with(PictureBlurActivity.this).setTitle("保存成功").setText("已保存到" + file)
                        .setBackgroundColor(getResources().getColor(R.color.md_light_green)).show();
                dismissLoading();
                // View changes are posted to the main thread because the scan callback does not
                // run there; the preview button then shows the save folder and opens it on click.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String path = FileUtil.getDirName(context) + "/毛玻璃图片/";
                        textView.setVisibility(View.VISIBLE);
                        textView.setText("查看预览： 系统路径" + path);
                        textView.setOnClickListener((View v) -> {
                            openFolder(path, v);
                        });
                    }
                });
            });
        } else {
            dismissLoading();
        }
    }

    private void openFolder(String path, View v) {
        FileUtil.openFolder(PictureBlurActivity.this, path);
    }
}
