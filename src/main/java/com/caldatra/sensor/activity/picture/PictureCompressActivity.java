/*
 * Lets the user pick an image, then re-encodes it as JPEG at the seek bar's quality and saves it.
 * Picking and saving each go through a storage permission request first. onActivityResult loads
 * the first picked image into the shared bitmap field and records the file's size in originalSize.
 * compressImage reads both, encodes on a new thread and posts every outcome back with
 * runOnUiThread, closing the loading dialog on each path. A save can only run after an image has
 * been picked.
 */
package com.caldatra.sensor.activity.picture;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belrovio.utils.ToastUitls;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.utils.FileUtil;
import com.caldatra.sensor.utils.ImageUtils;
import com.google.android.material.button.MaterialButton;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import permission.PermissionRequestBuilder;

import snackbar.SnackbarBuilder;

/**
 * 图片压缩: the picked image (rotated upright, at most 1024 px a side) is saved as a JPEG with the
 * quality of the seek bar when that is smaller than the chosen file, and the sizes before and after are shown.
 */
public class PictureCompressActivity extends BaseActivity {

    public Context context;

    @BindView(R.id.img)
    public ImageView img;

    @BindView(R.id.seekbar1)
    public DiscreteSeekBar seekbar1;

    @BindView(R.id.tv_size)
    public TextView sizeText;

    @BindView(R.id.button1)
    public MaterialButton button1;

    @BindView(R.id.button2)
    public MaterialButton button2;

    @BindView(R.id.textView)
    public MaterialButton textView;

    public Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    /**
     * onActivityResult checks this same number. There the parameter of the same name shadows this
     * field, hence this.requestCode.
     */
    public final int requestCode = 101;
    public Bitmap bitmap = null;
    /** Size of the picked file in bytes. */
    public long originalSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_compress);
        ButterKnife.bind(this);
        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();
        context = this;

        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        button1.setOnClickListener(this::onPickPermission);
        button2.setOnClickListener(this::onSavePermission);
    }

    private void onPickPermission(View view) {
        new PermissionRequestBuilder(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::onPickPermissionResult);
    }

    private void onPickPermissionResult(Boolean granted) throws Throwable {
        if (granted) {
            startActivityForResult(intent, requestCode);
        } else {
            ToastUitls.showShortToast(this, "图片操作需要读写权限");
        }
    }

    private void onSavePermission(View view) {
        new PermissionRequestBuilder(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::onSavePermissionResult);
    }

    private void onSavePermissionResult(Boolean granted) throws Throwable {
        if (granted) {
            compressImage();
        } else {
            ToastUitls.showShortToast(this, "图片操作需要读写权限");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request falls through and keeps the previous image.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> list = new ArrayList<>();
            // Several images may be picked; only the first is used.
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    ClipData.Item item = data.getClipData().getItemAt(i);
                    list.add(FileUtil.convertUriToFilePath(getApplicationContext(), item.getUri()));
                }
            } else {
                list.add(FileUtil.convertUriToFilePath(getApplicationContext(), data.getData()));
            }
            // Guards both a pick with no items and a null path for the first item.
            if (list.isEmpty() || list.get(0) == null) {
                ToastUitls.showShortToast(this, "图片无效");
                return;
            }
            // File.length is 0 when the path names no existing file. With originalSize at 0,
            // compressImage never saves, since no output is smaller.
            originalSize = new File(list.get(0)).length();
            int degree = ImageUtils.getBitmapDegree(list.get(0));
            bitmap = FileUtil.decodeSampleBitmapFromPath(list.get(0), 1024, 1024);
            // The degree read from the file is applied to the sampled bitmap, so the shown image
            // and the later compressed image carry the same turn.
            bitmap = ImageUtils.rotateBitmapByDegree(bitmap, degree);
            img.setVisibility(View.VISIBLE);
            img.setImageBitmap(bitmap);
            sizeText.setText("原图大小：" + formatSize(originalSize));
        }
    }

    /**
     * Encodes on a worker thread, writes Image-HH-mm-ss.jpg into 图片压缩 and shows the result.
     */
    public final void compressImage() {
        if (bitmap == null) {
            SnackbarBuilder.create(this).setTitle("温馨提示").setText("请先选择图片")
                    .setBackgroundColorInt(getResources().getColor(R.color.orange)).show();
            return;
        }
        showLoadingDialog(context);
        // The seek bar, the bitmap and the target names are read here on the UI thread. The worker
        // only uses these copies, so picking another image mid-encode does not change what is
        // saved.
        final int quality = seekbar1.getProgress();
        final Bitmap source = bitmap;
        final String dir = FileUtil.getDirName(context) + "/图片压缩/";
        // The name goes down to the second. Two saves in the same second get the same name, and
        // the second FileOutputStream replaces the first file.
        final String fileName = "Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date()) + ".jpg";
        new Thread(() -> {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Example: if quality 80 yields 150000 bytes, a 400000-byte original leads to a save,
            // while a 100000-byte original leads to the not-saved message.
            source.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            byte[] data = bytes.toByteArray();
            // A compressed copy is smaller than the chosen file; at this quality it would not be.
            if (data.length >= originalSize) {
                runOnUiThread(() -> {
                    dismissLoading();
                    sizeText.setText("原图大小：" + formatSize(originalSize) + "    压缩后不会更小，未保存");
                });
                return;
            }
            File file = new File(dir, fileName);
            boolean saved;
            try {
                // The result of mkdirs is ignored. A missing directory shows up as an exception
                // from FileOutputStream, which is caught below.
                new File(dir).mkdirs();
                // try-with-resources closes the stream even when write throws.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(data);
                }
                saved = true;
            } catch (Exception e) {
                e.printStackTrace();
                saved = false;
            }
            if (!saved) {
                runOnUiThread(() -> {
                    dismissLoading();
                    ToastUitls.showShortToast(context, "保存失败");
                });
                return;
            }
            // The preview is decoded from the saved bytes on the worker, so it shows the JPEG as
            // written rather than the source bitmap.
            Bitmap preview = BitmapFactory.decodeByteArray(data, 0, data.length);
            runOnUiThread(() -> {
                dismissLoading();
                img.setImageBitmap(preview);
                sizeText.setText("原图大小：" + formatSize(originalSize) + "    压缩后：" + formatSize(data.length));
                textView.setVisibility(View.VISIBLE);
                textView.setText("查看预览： 系统路径" + dir);
                // The listener is replaced on every save and opens the folder of the latest save.
                textView.setOnClickListener(v -> FileUtil.openFolder(PictureCompressActivity.this, dir));
            });
            // Registers the new file with the media scanner. Once the scan finishes, the callback
            // also sends a scan-file broadcast for the file's URI and shows the saved path.
            MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, (path, uri) -> {
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mediaScanIntent.setData(uri);
                sendBroadcast(mediaScanIntent);
                SnackbarBuilder.create(this).setTitle("压缩成功").setText("已保存到" + file.getAbsolutePath())
                        .setBackgroundColorInt(getResources().getColor(R.color.greend)).show();
            });
        }).start();
    }

    /**
     * Uses 1024-byte units. Example: 800 gives "800 B", 1536 gives "1.5 KB" and 3145728 gives
     * "3.00 MB". The decimal mark follows the default locale.
     */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.1f KB", bytes / 1024f);
        }
        return String.format(Locale.getDefault(), "%.2f MB", bytes / 1024f / 1024f);
    }
}
