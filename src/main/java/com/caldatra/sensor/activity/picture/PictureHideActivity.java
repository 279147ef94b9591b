/*
 * Takes two images chosen through the same picker into `tp1` and `tp2`, then passes them to
 * `BitmapPixelUtil.makeHideImage`. The combined result is saved as a PNG. The flags `firstLoaded`
 * and `secondLoaded` record which slots hold a decoded image. When both are true, the floating
 * button appears and `handleImg` is allowed to run. `handleImg` reads the bitmaps back out of the
 * two image views on a worker thread. It scales the one with more bytes down to the other's size
 * and reports progress to a progress bar on the UI thread. A second thread then saves the result,
 * asks the media scanner to index it and shows a link to the folder.
 */
package com.caldatra.sensor.activity.picture;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belrovio.utils.ToastUitls;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.utils.BitmapPixelUtil;
import com.caldatra.sensor.utils.FileUtil;
import com.caldatra.sensor.utils.ImageUtils;
import com.caldatra.sensor.utils.Utils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import permission.PermissionRequestBuilder;

import snackbar.SnackbarBuilder;

public class PictureHideActivity extends BaseActivity {

    /**
     * Set to this activity in `onCreate`. It is read by the save thread and by `getContext`.
     */
    public Context context;

    @BindView(R.id.button1)
    public MaterialButton button1;

    @BindView(R.id.button2)
    public MaterialButton button2;
    @BindView(R.id.fab)
    public ExtendedFloatingActionButton fab;

    @BindView(R.id.textView)
    public MaterialButton textView;

    /**
     * One picker intent serves both slots. The request code passed with it decides which image
     * view receives the result.
     */
    public Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    /**
     * 101 fills `tp1` and 102 fills `tp2`.
     */
    public final int requestCode1 = 101;
    public final int requestCode2 = 102;

    @BindView(R.id.tp1)
    public ImageView tp1;
    /**
     * Becomes true only when a picked file decodes to a non-null bitmap. It is cleared while
     * `handleImg` works and set again afterwards.
     */
    public boolean firstLoaded;

    @BindView(R.id.tp2)
    public ImageView tp2;
    public boolean secondLoaded;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode1) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> list = new ArrayList<String>();
                // If `data` is null, `list` stays empty and is still read at index 0 below.
                if (data != null) {
                    if (data.getClipData() != null) {
                        for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                            ClipData.Item item = data.getClipData().getItemAt(i);
                            String path = FileUtil.convertUriToFilePath(getApplicationContext(), item.getUri());
                            list.add(path);
                        }
                    } else {
                        String path = FileUtil.convertUriToFilePath(getApplicationContext(), data.getData());
                        list.add(path);
                    }
                }

                // Looks up the same view that is bound to `tp1`.
                ImageView titleName = findViewById(R.id.tp1);
                // Decodes the full-size file. If the file cannot be decoded, `picked` is null and
                // neither the flag nor the view changes.
                Bitmap picked = BitmapFactory.decodeFile(list.get(0));

                if (titleName != null && picked != null) {
                    firstLoaded = true;

                    int rotateDegree = ImageUtils.getBitmapDegree(list.get(0));

                    // Copies into a mutable `ARGB_8888` bitmap before rotating by the degree read
                    // from the file.
                    titleName.setImageBitmap(ImageUtils.rotateBitmapByDegree(picked
                            .copy(Bitmap.Config.ARGB_8888, true), rotateDegree));
                }

            }
        } else if (requestCode == this.requestCode2) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> list = new ArrayList<String>();
                if (data != null) {
                    if (data.getClipData() != null) {
                        for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                            ClipData.Item item = data.getClipData().getItemAt(i);
                            String path = FileUtil.convertUriToFilePath(getApplicationContext(), item.getUri());
                            list.add(path);
                        }
                    } else {
                        String path = FileUtil.convertUriToFilePath(getApplicationContext(), data.getData());
                        list.add(path);
                    }
                }
                ImageView titleName = findViewById(R.id.tp2);
                Bitmap picked = BitmapFactory.decodeFile(list.get(0));
                if (titleName != null && picked != null) {
                    secondLoaded = true;

                    int rotateDegree = ImageUtils.getBitmapDegree(list.get(0));

                    titleName.setImageBitmap(ImageUtils.rotateBitmapByDegree(picked
                            .copy(Bitmap.Config.ARGB_8888, true), rotateDegree));
                }

            }
        }

        // Checked after every result, including cancelled ones, so the button appears as soon as
        // the second slot is filled.
        if (firstLoaded && secondLoaded) {
            fab.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_picture_hide);
        ButterKnife.bind(this);
        setupTitle();
        setupBackButton();
        setupFavoriteButton();
        setupStatusBar();
        context = this;

        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        // `button1` and `button2` each choose one image. The floating button starts combining
        // them.
        button1.setOnClickListener(this::OnViewPermission1);
        button2.setOnClickListener(this::OnViewPermission2);
        fab.setOnClickListener(this::OnSave);
    }

    private void OnViewPermission1(View view) {
        new PermissionRequestBuilder(this)
                .request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::OnViewPermissionResult1);
    }

    /**
     * A true result opens the picker with `requestCode1`, so the result lands in `tp1`. False only
     * shows a toast.
     */
    private void OnViewPermissionResult1(Boolean s) throws Throwable {
        if (s) {
            this.startActivityForResult(intent, this.requestCode1);
        } else {
            ToastUitls.showShortToast(this, "图片操作需要读写权限");
        }
    }


    private void OnViewPermission2(View view) {
        new PermissionRequestBuilder(this)
                .request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::OnViewPermissionResult2);
    }

    /**
     * Same as the first slot, but uses `requestCode2`, so the result lands in `tp2`.
     */
    private void OnViewPermissionResult2(Boolean s) throws Throwable {
        if (s) {
            this.startActivityForResult(intent, this.requestCode2);
        } else {
            ToastUitls.showShortToast(this, "图片操作需要读写权限");
        }
    }

    private void OnSave(View view) {
        handleImg();
    }

    /**
     * Static accessor used from the anonymous `Runnable` in `handleImg` to reach the `context`
     * field.
     */
    public static Context getContext(PictureHideActivity pictureHideActivity) {
        return pictureHideActivity.context;
    }

    public final void handleImg() {
        // Does nothing unless both slots hold an image and no earlier run is still in progress.
        if (firstLoaded && secondLoaded) {

            showLoadingDialog(context);

            // Clearing both flags makes repeat taps return at the guard above until the UI thread
            // sets them back.
            secondLoaded = firstLoaded = false;

            new Thread() {
                @Override
                public void run() {
                    // The cast relies on the views holding bitmap drawables, which
                    // `setImageBitmap` in `onActivityResult` provides.
                    Bitmap originLeftBitmap = ((BitmapDrawable) tp1.getDrawable()).getBitmap();
                    Bitmap originRightBitmap = ((BitmapDrawable) tp2.getDrawable()).getBitmap();

                    Bitmap leftBitmap, rightBitmap;
                    // Compares byte counts, not dimensions. For example, 4000×3000 `ARGB_8888` is
                    // 48,000,000 bytes and 1000×800 is 3,200,000 bytes, so the left image is
                    // scaled to 1000×800. Equal byte counts keep both unchanged even if their
                    // shapes differ, such as 100×200 and 200×100.
                    if (originLeftBitmap.getByteCount() > originRightBitmap.getByteCount()) {

                        leftBitmap = BitmapPixelUtil.scaleBitmap(originLeftBitmap, originRightBitmap.getWidth(), originRightBitmap.getHeight());
                        rightBitmap = originRightBitmap;
                    } else if (originLeftBitmap.getByteCount() < originRightBitmap.getByteCount()) {
                        leftBitmap = originLeftBitmap;
                        rightBitmap = BitmapPixelUtil.scaleBitmap(originRightBitmap, originLeftBitmap.getWidth(), originLeftBitmap.getHeight());
                    } else {
                        leftBitmap = originLeftBitmap;
                        rightBitmap = originRightBitmap;
                    }

                    // Progress is treated as a fraction and multiplied by 100 for the bar, so 0.42
                    // shows as 42. Each update is posted to the UI thread because this runs on the
                    // worker.
                    Bitmap sourceBitmap = BitmapPixelUtil.makeHideImage(leftBitmap, rightBitmap, progress ->
                            runOnUiThread(() -> {
                                ContentLoadingProgressBar progressBar = findViewById(R.id.progress);
                                progressBar.setProgress((int) (progress * 100));
                            }));
                    // Control returns to the UI thread only to start another thread for the file
                    // write. It then restores the flags.
                    runOnUiThread(() -> {

                        new Thread(() -> {
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

                            String fileName = "Image-" + formatter.format(new Date()) + ".png";


                            // Written under the `隐藏图` subfolder of `FileUtil.getDirName`.
                            // `SaveImage` returns the path, or null on failure.
                            String fileStr = Utils.SaveImage(sourceBitmap, FileUtil.getDirName(context) + "/隐藏图/", fileName);

                            if (fileStr != null) {

                                // When the scan completes, its URI is broadcast so the gallery
                                // lists the file, and a green snackbar shows the saved path.
                                MediaScannerConnection.scanFile(PictureHideActivity.this, new String[]{fileStr}, new String[]{"image/*"}, new MediaScannerConnection.OnScanCompletedListener() {
                                    @Override
                                    public void onScanCompleted(String path, Uri uri) {
                                        // Refresh the gallery
                                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                        mediaScanIntent.setData(uri);
                                        sendBroadcast(mediaScanIntent);

                                        //提示用户图片已保存到指定路径
                                        SnackbarBuilder builder2 = SnackbarBuilder.create(PictureHideActivity.this).setTitle(
                                                "保存成功").setText("已保存到" + fileStr).setBackgroundColorInt(getResources().getColor(R.color.greend));
                                        builder2.show();
                                    }
                                });

                                // Dismissed as soon as the scan is requested, without waiting for
                                // the scan callback.
                                dismissLoading();

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The same folder path used for saving, so the button
                                        // opens the folder the file was written to.
                                        String path = FileUtil.getDirName(getContext(PictureHideActivity.this)) + "/隐藏图/";

                                        textView.setVisibility(View.VISIBLE);
                                        textView.setText("查看预览： 系统路径" + path);
                                        textView.setOnClickListener(v1 -> {
                                            //打开本地文件管理器并展示指定文件位置。
                                            FileUtil.openFolder(PictureHideActivity.this, path);
                                        });
                                    }
                                });
                            } else {
                                dismissLoading();
                            }
                        }).start();

                        // Runs on the UI thread right after the save thread starts. The same two
                        // images can therefore be combined again without picking them anew.
                        firstLoaded = secondLoaded = true;
                    });
                }
            }.start();
        }
    }
}
