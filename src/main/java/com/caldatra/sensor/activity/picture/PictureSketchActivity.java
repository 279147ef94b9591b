/*
 * Lets the user pick an image, shows it in img through Glide's sketch filter, and saves what img
 * displays as a timestamped PNG under the app's directory. onActivityResult decodes the first
 * picked file upright into selectedBitmap and starts the Glide load. Saving needs that selection
 * and storage permission. startSketch shows a loading dialog and runs saveSketchImage on a new
 * thread. That method writes the file and has it scanned, then reports the path in a snackbar and
 * on textView, whose click opens the folder.
 */
package com.caldatra.sensor.activity.picture;

import android.Manifest;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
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
import com.google.android.material.button.MaterialButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import permission.PermissionRequestBuilder;

import snackbar.SnackbarBuilder;

import jp.wasabeef.glide.transformations.gpu.SketchFilterTransformation;

public class PictureSketchActivity extends BaseActivity {
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.button1)
    public MaterialButton button1;
    @BindView(R.id.button2)
    public MaterialButton button2;
    /**
     * A MaterialButton that is made visible after a save. It then shows the folder path and opens
     * the folder on click.
     */
    @BindView(R.id.textView)
    public MaterialButton textView;

    public final int requestCode = 101;
    /**
     * Set in onActivityResult. startSketch only checks it for null, because the saved image is
     * taken from img.
     */
    public Bitmap selectedBitmap = null;
    public Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pictuersketch);
        ButterKnife.bind(this);
        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();
        context = this;
        pickIntent.setType("image/*");
        // Multi-select is allowed, but onActivityResult keeps only the first item.
        pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        button1.setOnClickListener(v -> {
            onPickClick(v);
        });
        button2.setOnClickListener(v -> {
            onSketchClick(v);
        });
    }

    /**
     * Requests storage read and write. onSketchPermission starts saving only if both are granted;
     * otherwise it shows a toast.
     */
    private void onSketchClick(View v) {
        new PermissionRequestBuilder(PictureSketchActivity.this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((result) -> {
                    onSketchPermission(result);
                });
    }

    private void onSketchPermission(Boolean result) throws Throwable {
        if (result) {
            startSketch();
        } else {
            ToastUitls.showShortToast(PictureSketchActivity.this, "图片操作需要读写权限");
        }
    }

    /**
     * Without a selection it returns before the loading dialog appears. Otherwise, both branches
     * of saveSketchImage end with dismissLoading.
     */
    public final void startSketch() {
        if (selectedBitmap == null) {
            SnackbarBuilder.create(PictureSketchActivity.this)
                    .setTitle("温馨提示").setText("请先选择图片").setBackgroundColorInt(getResources().getColor(R.color.alertVC)).show();
            return;
        }
        showLoadingDialog(context);


        // Saving runs off the main thread, which is why saveSketchImage posts its textView changes
        // through runOnUiThread.
        new Thread(() -> {
            saveSketchImage();
        }).start();
    }

    /**
     * Saves the bitmap img displays, not selectedBitmap; until the sketch is shown img holds no
     * bitmap and nothing is saved. A null path only dismisses the loading dialog, with no message.
     */
    private void saveSketchImage() {
        // If the Glide load has not yet set a bitmap, the instanceof check yields a null path
        // instead of a ClassCastException.
        String path = img.getDrawable() instanceof BitmapDrawable ? Utils.SaveImage(((BitmapDrawable) img.getDrawable()).getBitmap(), FileUtil.getDirName(context) + "/图片转素描/", "Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png") : null;

        if (path != null) {
            // Dismissal and the success snackbar wait for this callback, so the loading dialog
            // stays up until the media scan of the new file finishes.
            MediaScannerConnection.scanFile(this, new String[]{path}, null, (path1, uri) -> {
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(uri);
                sendBroadcast(intent);

                dismissLoading();

                SnackbarBuilder.create(PictureSketchActivity.this)
                        .setTitle("保存成功").setText("已保存到" + path).setBackgroundColorInt(getResources().getColor(R.color.main_blue)).show();

            });

            // 在界面上显示保存目录，点击打开
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // This path shadows the file path above and names the folder, so the button
                    // opens the directory rather than the saved file.
                    String path = FileUtil.getDirName(context) + "/图片转素描/";
                    textView.setVisibility(View.VISIBLE);

                    textView.setText("查看预览： 系统路径" + path);
                    textView.setOnClickListener(v -> {
                        FileUtil.openFolder(PictureSketchActivity.this, path);
                    });
                }
            });
        } else {
            dismissLoading();
        }


    }

    private void onPickClick(View v) {
        new PermissionRequestBuilder(PictureSketchActivity.this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((result) -> {
                    onPickPermission(result);
                });
    }

    private void onPickPermission(Boolean result) throws Throwable {
        if (result) {
            startActivityForResult(pickIntent, requestCode);
        } else {
            ToastUitls.showShortToast(PictureSketchActivity.this, "图片操作需要读写权限");
        }
    }

    // 处理选择图片的返回结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Cancelled results and other request codes are ignored, which keeps the previous
        // selection and preview.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            List<String> array = new ArrayList<>();
            if (result != null) {
                // Multi-select results come as ClipData, and a single pick only through getData.
                // Only array.get(0) is used below.
                if (result.getClipData() != null) {
                    for (int index = 0; index < result.getClipData().getItemCount(); index++) {
                        ClipData.Item item = result.getClipData().getItemAt(index);
                        array.add(FileUtil.convertUriToFilePath(getApplicationContext(), item.getUri()));
                    }
                } else {
                    array.add(FileUtil.convertUriToFilePath(getApplicationContext(), result.getData()));
                }
                img.setVisibility(View.VISIBLE);

                int degree = ImageUtils.getBitmapDegree(array.get(0));


                // The image is decoded at a requested size of 1024 by 1024, then rotated by the
                // file's EXIF degree, so the sketch filter works on the upright image.
                selectedBitmap = FileUtil.decodeSampleBitmapFromPath(array.get(0), 1024, 1024);
                selectedBitmap = ImageUtils.rotateBitmapByDegree(selectedBitmap, degree);

                // Glide loads and filters asynchronously, so img is updated only when the load
                // completes, and it becomes savable only then.
                Glide.with(this)
                        .asBitmap()
                        .load(selectedBitmap)
                        .apply(RequestOptions.bitmapTransform(new SketchFilterTransformation()))
                        .into(img);

            }


        }
    }
}
