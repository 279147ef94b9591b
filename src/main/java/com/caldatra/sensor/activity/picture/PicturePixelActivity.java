/*
 * Lets the user pick an image, previews it upright, and converts it on a background thread with an
 * ImageUtils transform, saving the result as a timestamped PNG under the app's directory.
 * onActivityResult decodes the first picked file into selectedBitmap and img, and records
 * imageFile. A conversion needs that state and storage permission. startConversion saves the
 * previewed bitmap to a new file, then hands imageFile, that file and the seek bar value to a
 * PixelThread, which decodes the source again, overwrites the file with the converted PNG and
 * posts the bytes to handler. On the main thread, handler shows the result or a failure notice,
 * dismisses the loading dialog and has the file scanned.
 */
package com.caldatra.sensor.activity.picture;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belrovio.utils.ToastUitls;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.utils.FileUtil;
import com.caldatra.sensor.utils.ImageUtils;
import com.caldatra.sensor.utils.MediaScanner;
import com.caldatra.sensor.utils.Utils;
import com.google.android.material.button.MaterialButton;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import permission.PermissionRequestBuilder;

import snackbar.SnackbarBuilder;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PicturePixelActivity extends BaseActivity {
    /**
     * Tags the picker request. onActivityResult has a parameter of the same name, so it reaches
     * this field through this.
     */
    public final int requestCode = 101;
    public int pixelColor = Color.BLACK;
    /**
     * Set only by onActivityResult. startConversion refuses to run while it is null, but the
     * worker reads imageFile, not this bitmap.
     */
    public Bitmap selectedBitmap = null;
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.seekbar1)
    public DiscreteSeekBar seekbar1;
    @BindView(R.id.button1)
    public MaterialButton button1;
    @BindView(R.id.button2)
    public MaterialButton button2;

    public Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);

    public File imageFile;
    public Context context;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, which
     * is the main thread, so handleMessage may touch views while PixelThread runs elsewhere.
     * Message what 1 carries the PNG bytes, or null on failure.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                byte[] out = (byte[]) msg.obj;
                // Null comes either from a failed saveSourceImage or from getBytes catching an
                // exception.
                if (out == null) {
                    SnackbarBuilder.create(PicturePixelActivity.this)
                            .setTitle("温馨提示").setText("转换失败").setBackgroundColorInt(getResources().getColor(R.color.alertVC)).show();
                    dismissLoading();
                } else {
                    // Decodes the same bytes that were written to savedFile, so the preview
                    // matches the saved file.
                    img.setImageBitmap(BitmapFactory.decodeByteArray(out, 0, out.length));
                    SnackbarBuilder.create(PicturePixelActivity.this)
                            .setTitle("转换成功").setText("已保存到" + savedFile.getAbsolutePath())
                            .setBackgroundColorInt(getResources().getColor(R.color.main_blue)).show();
                    dismissLoading();

                    // The lambda reads savedFile at click time, so it opens the path of the latest
                    // conversion.
                    findViewById(R.id.openfile).setOnClickListener(v -> {
                        FileUtil.openFolder(PicturePixelActivity.this, savedFile.getAbsolutePath());
                    });
                    // Every completed conversion is scanned, so each saved file reaches the
                    // gallery.
                    MediaScannerConnection.scanFile(PicturePixelActivity.this,
                            new String[]{savedFile.getAbsolutePath()},
                            null, (path, uri) -> {
                                // This runs in the scan-complete callback. The file is submitted
                                // again through MediaScanner, and a scan broadcast is sent for the
                                // uri that the callback received.
                                mediaScanner = new MediaScanner(PicturePixelActivity.this);
                                mediaScanner.scanFile(savedFile.getAbsolutePath(), "image/*");

                                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                mediaScanIntent.setData(uri);
                                sendBroadcast(mediaScanIntent);
                            });
                }
            }
        }
    };
    public PixelThread worker;

    /**
     * Carries one conversion off the main thread, and each startConversion builds a new one. Its
     * only way back to the activity is the message posted to handler.
     */
    public class PixelThread extends Thread {
        public File imageFile;
        public Handler handler;
        public File outFile;
        /**
         * The seek bar progress read when the thread is built. It is passed to the effect as its
         * pixel argument.
         */
        public int lseek;

        public PixelThread(Handler handler, File imageFile, File outFile, int lseek) {
            this.handler = handler;
            this.imageFile = imageFile;
            this.outFile = outFile;
            this.lseek = lseek;
        }

        public int color;
        public String text;
        /**
         * Mode 1 selects getBlockBitmap, which is not given color or text. Mode 0 passes both to
         * getTextBitmap.
         */
        public int mode = 1;// 0 text;1:block

        /**
         * Returns the PNG bytes it wrote to outFile, or null if any Exception is thrown. A failure
         * after the stream opens leaves outFile empty or partial. The source is decoded with the
         * same 1024 bounds and EXIF rotation that onActivityResult uses.
         */
        public final byte[] getBytes(File imageFile, File outFile, String text, int pixel) {
            FileOutputStream fout = null;
            ByteArrayOutputStream baos = null;
            try {
                Bitmap photo = ImageUtils.rotateBitmapByDegree(FileUtil.decodeSampleBitmapFromPath(imageFile.getAbsolutePath(), 1024, 1024), ImageUtils.getBitmapDegree(imageFile.getAbsolutePath()));
                Bitmap result = null;
                if (mode == 0)
                    result = ImageUtils.getTextBitmap(photo, color, text, pixel);
                else result = ImageUtils.getBlockBitmap(photo, pixel);
                // Opening the stream truncates outFile, which until now holds the copy made by
                // saveSourceImage.
                fout = new FileOutputStream(outFile);
                baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value of 100 does not change the output.
                result.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] bytes = baos.toByteArray();
                fout.write(bytes, 0, bytes.length);
                fout.flush();
                return bytes;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Each stream closes in its own try, so a failure closing fout still lets baos
                // close.
                try {
                    if (fout != null) fout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (baos != null) baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        public void run() {


            // Posts what 1 whether getBytes succeeded or returned null, so handler dismisses the
            // loading dialog in both cases.
            byte[] bytes = getBytes(this.imageFile, this.outFile, text, lseek);
            handler.sendMessage(handler.obtainMessage(1, bytes));

        }
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picturepixel);
        // Fills the @BindView fields. It must come before the listeners below that use button1 and
        // button2.
        ButterKnife.bind(this);
        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();
        context = this;

        pickIntent.setType("image/*");
        pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        button1.setOnClickListener(v -> {
            onPickClick(v);
        });
        button2.setOnClickListener(v -> {
            onProcessClick(v);
        });

    }

    /**
     * Requests storage read and write. onProcessPermission starts the conversion only if both are
     * granted; otherwise it shows a toast.
     */
    private void onProcessClick(View v) {
        new PermissionRequestBuilder(PicturePixelActivity.this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((result) -> {
                    onProcessPermission(result);
                });
    }

    private void onProcessPermission(Boolean result) throws Throwable {
        if (result) {
            startConversion();
        } else {
            ToastUitls.showShortToast(PicturePixelActivity.this, "图片操作需要读写权限");
        }
    }

    /**
     * Runs on the main thread. Without a selection it returns before the loading dialog appears;
     * after that point, handler dismisses the dialog on both success and failure.
     */
    public final void startConversion() {
        if (selectedBitmap == null) {
            SnackbarBuilder.create(PicturePixelActivity.this)
                    .setTitle("温馨提示").setText("请先选择图片").setBackgroundColorInt(getResources().getColor(R.color.alertVC)).show();
            return;
        }
        showLoadingDialog(context);

        // The returned file goes to the worker, whose FileOutputStream truncates it and writes the
        // converted PNG in its place; the result message and the folder button name this file.
        savedFile = saveSourceImage();
        // A null file skips the worker. Sending the null message through handler gives this case
        // the same failure snackbar and dialog dismissal.
        if (savedFile == null) {
            handler.sendMessage(handler.obtainMessage(1, null));
            return;
        }
        // The worker decodes imageFile from disk instead of the preview, so a repeat conversion
        // starts from the source and not from the last result, which img now shows.
        worker = new PixelThread(handler, imageFile, savedFile, seekbar1.getProgress());
        worker.start();
    }

    /**
     * Saves whatever img currently shows, so its drawable must be a BitmapDrawable, as
     * setImageBitmap produces. Names include the date and time down to milliseconds, so saves on
     * other days or in other seconds get distinct names.
     */
    public final File saveSourceImage() {
        String path = Utils.SaveImage(((BitmapDrawable) img.getDrawable()).getBitmap(), FileUtil.getDirName(context) + "/图片像素化/", "Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png");
        return path == null ? null : new File(path);
    }

    /** The file of the current conversion, written once by saveSourceImage; null when its folder could not be made. */
    public File savedFile;

    public MediaScanner mediaScanner;

    private void onPickClick(View v) {
        new PermissionRequestBuilder(PicturePixelActivity.this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((result) -> {
                    onPickPermission(result);
                });
    }

    private void onPickPermission(Boolean result) throws Throwable {
        if (result) {
            startActivityForResult(pickIntent, requestCode);
        } else {
            ToastUitls.showShortToast(PicturePixelActivity.this, "图片操作需要读写权限");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Cancelled results and other request codes are ignored, so any earlier selection stays in
        // place.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            List<String> array = new ArrayList<>();
            if (result != null) {
                // A multi-select result arrives as ClipData, while a single pick arrives only
                // through getData. Every path is collected, but only the first is used.
                if (result.getClipData() != null) {
                    for (int index = 0; index < result.getClipData().getItemCount(); index++) {
                        ClipData.Item item = result.getClipData().getItemAt(index);
                        array.add(FileUtil.convertUriToFilePath(getApplicationContext(), item.getUri()));
                    }
                } else {
                    array.add(FileUtil.convertUriToFilePath(getApplicationContext(), result.getData()));
                }
                img.setVisibility(View.VISIBLE);
                // imageFile is what PixelThread reads. selectedBitmap and img only gate the
                // conversion and preview the image.
                imageFile = new File(array.get(0));

                // The EXIF rotation is read from the path before decoding, so the sampled bitmap
                // can be turned upright. getBytes repeats both steps.
                int degree = ImageUtils.getBitmapDegree(array.get(0));


                selectedBitmap = FileUtil.decodeSampleBitmapFromPath(array.get(0), 1024, 1024);
                selectedBitmap = ImageUtils.rotateBitmapByDegree(selectedBitmap, degree);
                img.setImageBitmap(selectedBitmap);
            }


        }
    }
}
