/*
 * Lets the user pick an image after storage permission is granted, turns the first picked image
 * grey, rotates it by the degree read from its file, shows it and saves it as a PNG. The `bitmap`
 * field is the state shared by the two flows. `button1` asks for permission, then opens the
 * picker, and `onActivityResult` fills `bitmap`. `button2` asks for permission, then calls
 * `saveImage`, which needs `bitmap` to be set already. Saving runs on a worker thread. The view
 * updates go back to the UI thread.
 */
package com.caldatra.sensor.activity.picture;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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

import permission.PermissionRequestBuilder;

import snackbar.SnackbarBuilder;

public class PictureGreyActivity extends BaseActivity {

    /**
     * Set to this activity in `onCreate`, so it is null before that. Later the save thread and its
     * callbacks read it.
     */
    public Context context;

    @BindView(R.id.img)
    public ImageView img;

    @BindView(R.id.button1)
    public MaterialButton button1;

    @BindView(R.id.button2)
    public MaterialButton button2;

    @BindView(R.id.textView)
    public MaterialButton textView;

    /**
     * One picker intent is reused for every pick. Its MIME type and multiple-selection extra are
     * added in `onCreate`, so it must not be launched earlier.
     */
    public Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    /**
     * Compared as `this.requestCode` in `onActivityResult`, because the method parameter has the
     * same name.
     */
    public final int requestCode = 101;
    /**
     * Stays null until a pick has been decoded and converted. `saveImage` checks it before saving.
     */
    public Bitmap bitmap = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code fall through with nothing done.
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> list = new ArrayList<String>();
                if (data != null) {
                    // With multiple selection allowed, the picked items may arrive as `ClipData`
                    // rather than a single URI in `getData`. Every path is collected, but only
                    // index 0 is used below.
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
                    img.setVisibility(View.VISIBLE);

                    // The rotation is read from the file path, so it still reflects the original
                    // file after decoding and converting.
                    int rotateDegree = ImageUtils.getBitmapDegree(list.get(0));

                    // Passes 1024 by 1024 as the target size to the sampling decoder rather than
                    // decoding at full size.
                    Bitmap bitmap1 = FileUtil.decodeSampleBitmapFromPath(
                            list.get(0), 1024, 1024);

                    // Greyscale is applied before rotating. The conversion works on each pixel
                    // alone, so this order gives the same pixels as rotating first.
                    bitmap = toGrayscale(bitmap1);

                    bitmap = ImageUtils.rotateBitmapByDegree(bitmap,
                            rotateDegree);

                    img.setImageBitmap(bitmap);
                }
            }
        }
    }

    /**
     * Receives the combined permission result. True opens the picker with `requestCode`, and false
     * only shows a short toast.
     */
    private void OnViewPermissionResult(Boolean s) throws Throwable {
        if (s) {
            this.startActivityForResult(intent, this.requestCode);
        } else {
            ToastUitls.showShortToast(this, "图片操作需要读写权限");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_picture_grey);
        ButterKnife.bind(this);
        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();
        context = this;

        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        // `button1` leads to choosing an image and `button2` leads to saving it. Both go through
        // the same read/write permission request first.
        button1.setOnClickListener(this::OnViewPermission);
        button2.setOnClickListener(this::OnSavePermission);
    }

    private void OnViewPermission(View view) {
        new PermissionRequestBuilder(this)
                .request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::OnViewPermissionResult);
    }

    private void OnSavePermissionResult(Boolean s) throws Throwable {
        if (s) {
            saveImage();
        } else {
            ToastUitls.showShortToast(this, "图片操作需要读写权限");
        }
    }

    private void OnSavePermission(View view) {
        new PermissionRequestBuilder(this)
                .request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::OnSavePermissionResult);
    }

    /**
     * Static accessor used from the anonymous `Runnable` in `saveImage` to reach the `context`
     * field.
     */
    public static Context getContext(PictureGreyActivity pictureHideActivity) {
        return pictureHideActivity.context;
    }

    /**
     * Files are named from the date and time, e.g. Image-2024-01-31-14-05-09.png, so only two saves
     * in the same second get the same name.
     */
    public final void saveImage() {

        // Nothing has been picked yet, so an orange snackbar is shown and no loading dialog or
        // thread starts.
        if (bitmap == null) {
            SnackbarBuilder builder = SnackbarBuilder.create(this).setTitle(
                    "温馨提示").setText("请先选择图片").setBackgroundColorInt(getResources().getColor(R.color.orange));
            builder.show();
            return;
        }

        // Shown on the UI thread before the worker starts. It is dismissed either in the scan
        // callback or in the failure branch below.
        showLoadingDialog(context);

        // Built once per save and used only by the single worker thread started here.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

        new Thread(() -> {

            String fileName = "Image-" + formatter.format(new Date()) + ".png";

            // `SaveImage` returns the written file path, or null. A null result skips the media
            // scan and only closes the loading dialog.
            String fileStr = Utils.SaveImage(bitmap, FileUtil.getDirName(context) + "/图片转黑白/", fileName);

            if (fileStr != null) {
                // The scan callback reports the scanned URI. That URI is then broadcast so the
                // gallery picks up the new file.
                MediaScannerConnection.scanFile(this, new String[]{fileStr}, new String[]{"image/*"}, (path, uri) -> {
                    // Refresh the gallery
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    mediaScanIntent.setData(uri);
                    sendBroadcast(mediaScanIntent);

                    //提示用户图片已保存到指定路径
                    SnackbarBuilder builder2 = SnackbarBuilder.create(this).setTitle(
                            "保存成功").setText("已保存到" + fileStr).setBackgroundColorInt(getResources().getColor(R.color.greend));
                    builder2.show();

                    dismissLoading();

                    // The text view changes are posted with `runOnUiThread` because this code runs
                    // inside the scan-completion callback, not from the main thread directly.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Rebuilds the same folder path used for saving, so the button opens
                            // the folder the file was written to.
                            String path = FileUtil.getDirName(getContext(PictureGreyActivity.this)) + "/图片转黑白/";

                            textView.setVisibility(View.VISIBLE);
                            textView.setText("查看预览： 系统路径" + path);
                            textView.setOnClickListener(v1 -> {
                                //打开本地文件管理器并展示指定文件位置。
                                FileUtil.openFolder(PictureGreyActivity.this, path);
                            });
                        }
                    });
                });
            } else {
                dismissLoading();
            }
        }).start();
    }

    /**
     * Returns a new `ARGB_8888` bitmap of the same size and does not modify the input. Each pixel
     * becomes `gray = 0.3 R + 0.59 G + 0.11 B`, truncated. For example, `0xFF804020` gives R 128,
     * G 64, B 32, so 38.4 + 37.76 + 3.52 = 79.68, which truncates to 79 = `0x4F`. The result is
     * `0xFF4F4F4F`.
     */
    public static Bitmap toGrayscale(Bitmap mBitmap) {
        int width, height;
        height = mBitmap.getHeight();
        width = mBitmap.getWidth();

        // Holds one int per pixel in row-major order, with a row stride equal to `width`.
        int[] pixels = new int[width * height];
        mBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major index: pixel (x, y) sits at `y * width + x`.
                int index = width * y + x;
                int color = pixels[index];
                // weighted luminance 0.3 R + 0.59 G + 0.11 B, alpha forced opaque
                int gray = (int) ((float) ((0xff0000 & color) >> 16) * 0.3
                        + (float) ((0xff00 & color) >> 8) * 0.59
                        + (float) (color & 0xff) * 0.11);
                // The weights sum to 1, so `gray` stays within 0..255 and fits in 8 bits. The same
                // value is written into red, green and blue, and any source alpha is dropped.
                pixels[index] = gray | (gray << 16 | 0xff000000 | gray << 8);
            }
        }

        // `setPixels` needs a mutable bitmap, and `createBitmap` with a config returns one.
        Bitmap newBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        newBmp.setPixels(pixels, 0, width, 0, 0, width, height);
        return newBmp;
    }

}
