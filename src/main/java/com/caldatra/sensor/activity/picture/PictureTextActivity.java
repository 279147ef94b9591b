/*
 * Lets the user pick a photo, type some text and choose a background color, then renders the photo
 * through ImageUtils.getTextBitmap and saves the result as a PNG in the app's output folder. The
 * flow starts at requestPickImage. onActivityResult then loads the first picked image into bitmap
 * and img. From there it runs through onSaveClick and handleSavePermission to startProcessing.
 * startProcessing first writes the displayed bitmap to a new timestamped file with
 * saveCurrentImage. It then starts an ImageSaveThread that decodes imageFile again, renders it
 * with backgroundColor, the typed text and the seek bar value, and writes over that same file. The
 * thread posts the PNG bytes back through handler, which on the main thread shows the result,
 * reports success or failure, starts a media scan and shows a button that opens the folder.
 */
package com.caldatra.sensor.activity.picture;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.flask.colorpicker.ColorPickerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import snackbar.SnackbarBuilder;

import permission.PermissionRequestBuilder;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PictureTextActivity extends BaseActivity {

    /**
     * Opaque black until a color is confirmed in the picker; it is both the picker's starting
     * color and the color handed to ImageSaveThread.
     */
    public int backgroundColor = 0xFF000000;
    /**
     * Set to this in onCreate; contextOf, startProcessing and saveCurrentImage read it, the last
     * to build the output folder path.
     */
    public Context context;
    public ImageSaveThread saveThread;
    /**
     * Path of the first picked image; ImageSaveThread decodes its source from this file, not from
     * the bitmap field.
     */
    public File imageFile;
    /**
     * Checked in onActivityResult so only results of the picker started by startPickImage are
     * handled.
     */
    public final int REQUEST_CODE = 101;
    public MediaScanner mediaScanner;
    /**
     * onCreate sets it to images with multiple selection allowed; a multi-selection comes back as
     * ClipData.
     */
    public Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
    /**
     * Downsampled, rotated copy of the picked image; it stays null until a pick succeeds, and
     * startProcessing refuses to run while it is null.
     */
    public Bitmap bitmap = null;
    @BindView(R.id.ys)
    public MaterialCardView ys;

    @BindView(R.id.ys1)
    public MaterialCardView ys1;

    @BindView(R.id.img)
    public ImageView img;


    @BindView(R.id.seekbar1)
    public DiscreteSeekBar seekbar1;

    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;

    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;

    @BindView(R.id.button1)
    public MaterialButton button1;

    @BindView(R.id.button2)
    public MaterialButton button2;

    @BindView(R.id.textView)
    public MaterialButton textView;



    // Receives the rendered PNG bytes from ImageSaveThread (what == 1), null on failure.
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        // The handler is built with the no-argument constructor during field initialization, so it
        // uses the creating thread's Looper (the main thread), and worker messages are handled
        // where views may be touched.
        @Override
        public void handleMessage(Message message) {
            if (message.what == 1) {
                byte[] data = (byte[]) message.obj;
                // Null comes either from renderToFile failing or from startProcessing when
                // saveCurrentImage could not write the file.
                if (data == null) {
                    SnackbarBuilder.create(PictureTextActivity.this)
                            .setTitle("温馨提示").setText("转换失败").setBackgroundColorInt(PictureTextActivity.this.getResources().getColor(R.color.error_snack_bar)).show();
                    dismissLoading();
                } else {
                    // Replaces the picked photo with the rendered result; these are the same PNG
                    // bytes that were written to savedFile.
                    img.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
                    // savedFileOf is the file the thread wrote.
                    SnackbarBuilder.create(PictureTextActivity.this)
                            .setTitle("转换成功").setText("已保存到" + savedFileOf(PictureTextActivity.this).getAbsolutePath()).setBackgroundColorInt(PictureTextActivity.this.getResources().getColor(R.color.confirm_snack_bar)).show();
                    dismissLoading();
                    // Every conversion is scanned, so each saved file reaches the gallery.
                    MediaScannerConnection.scanFile(PictureTextActivity.this, new String[]{savedFileOf(PictureTextActivity.this).getAbsolutePath()}, null, (path, uri) -> handleScanFinished(path, uri));
                    // handleMessage already runs on the main thread, so this runnable runs at
                    // once; it turns textView into a link to the output folder.
                    runOnUiThread(new Runnable() {
                        private void openFolder(String folderPath, View view) {
                            FileUtil.openFolder(PictureTextActivity.this, folderPath);
                        }


                        @Override
                        public void run() {
                            // The same directory that saveCurrentImage writes into.
                            String folderPath = FileUtil.getDirName(contextOf(PictureTextActivity.this)) + "/图片文字化/";
                            textView.setVisibility(View.VISIBLE);
                            textView.setText("查看预览： 系统路径" + folderPath);
                            textView.setOnClickListener((view) -> openFolder(folderPath, view));
                        }
                    });
                }
            }
        }

        // Stores a MediaScanner, then rescans and broadcasts the scanned URI.
        private void handleScanFinished(String path, Uri uri) {
            // Called when the system scan completes, so each successful conversion gets a second
            // scan through MediaScanner and a scan broadcast; each call replaces the stored
            // MediaScanner with a new one.
            setMediaScanner(PictureTextActivity.this, new MediaScanner(PictureTextActivity.this));
            mediaScannerOf(PictureTextActivity.this).scanFile(savedFileOf(PictureTextActivity.this).getAbsolutePath(), "image/*");
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(uri);
            PictureTextActivity.this.sendBroadcast(intent);
        }
    };

    /**
     * Fires on each live change in the picker but does nothing, so a color takes effect only
     * through the positive button in onColorSelected.
     */
    public static void onColorChanged(int color) {
    }

    /**
     * Cancelling leaves backgroundColor and the preview card unchanged.
     */
    public static void onColorCancel(DialogInterface dialogInterface, int which) {
    }

    /**
     * Static accessors let the handler and its inner runnable reach the activity's fields; each
     * one only reads or writes a field.
     */
    public static MediaScanner mediaScannerOf(PictureTextActivity pictureTextActivity) {
        return pictureTextActivity.mediaScanner;
    }

    public static Context contextOf(PictureTextActivity pictureTextActivity) {
        return pictureTextActivity.context;
    }

    /**
     * The file of the current conversion, written by saveCurrentImage when it started.
     */
    public static File savedFileOf(PictureTextActivity pictureTextActivity) {
        return pictureTextActivity.savedFile;
    }

    /**
     * Target of the current conversion; each startProcessing run replaces it, and it is null when
     * saveCurrentImage failed.
     */
    public File savedFile;

    /**
     * Returns the scanner it stored so the call can be chained, as handleScanFinished does.
     */
    public static MediaScanner setMediaScanner(PictureTextActivity pictureTextActivity, MediaScanner scanner) {
        pictureTextActivity.mediaScanner = scanner;
        return scanner;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_text);
        // Must run after setContentView so the binding can find the views by id; every @BindView
        // field is null until then.
        ButterKnife.bind(this);
        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();
        // context is set only here, so contextOf and the output path depend on onCreate having
        // run.
        context = this;
        pickIntent.setType("image/*");
        pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        button1.setOnClickListener((view) -> requestPickImage(view));
        button2.setOnClickListener((view) ->onSaveClick(view));
        ys.setOnClickListener((view) -> showColorPicker(view));
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // Any edit clears the error that onSaveClick sets for empty text.
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }


    private void requestPickImage(View view) {
        // Storage read and write permissions are requested before the picker opens; startPickImage
        // receives the grant result as a Boolean.
        new PermissionRequestBuilder(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((b) -> startPickImage(b));
    }


    private void startPickImage(Boolean b) throws Throwable {
        if (b){
            startActivityForResult(pickIntent, REQUEST_CODE);
        }else {
            ToastUitls.showShortToast(this,"图片操作需要读写权限");
        }
    }



    private void showColorPicker(View view) {
        // The picker opens at the current backgroundColor, with a hex edit field and no alpha
        // slider.
        ColorPickerDialogBuilder.with(view.getContext())
                .setTitle("背景颜色").initialColor(backgroundColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(PictureTextActivity::onColorChanged)
                .setPositiveButton("确定", (dialogInterface, color, colors) -> onColorSelected(dialogInterface, color, colors))
                .setNegativeButton("取消", PictureTextActivity::onColorCancel)
                .showColorEdit(true).showAlphaSlider(false).setColorEditTextColor(getResources().getColor(R.color.widget)).build().show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK, so cancelled picks and other request codes are ignored.
        if (requestCode != this.REQUEST_CODE || resultCode != -1) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        if (intent != null) {
            // A multi-selection arrives as ClipData with one URI per item; otherwise the single
            // URI is read from getData.
            if (intent.getClipData() != null) {
                for (int index = 0; index < intent.getClipData().getItemCount(); index++) {
                    arrayList.add(FileUtil.convertUriToFilePath(getApplicationContext(), intent.getClipData().getItemAt(index).getUri()));
                }
            } else {
                arrayList.add(FileUtil.convertUriToFilePath(getApplicationContext(), intent.getData()));
            }
            img.setVisibility(View.VISIBLE);
            // Only the first path is used even when several images were picked; with three images
            // selected, only item 0 is loaded.
            imageFile = new File((String) arrayList.get(0));
            int bitmapDegree = ImageUtils.getBitmapDegree((String) arrayList.get(0));
            // Decoded downsampled to 1024 by 1024 requested bounds, then rotated by the degree
            // read from the file, the same steps ImageSaveThread applies to the same path.
            bitmap = FileUtil.decodeSampleBitmapFromPath((String) arrayList.get(0), 1024, 1024);
            bitmap = ImageUtils.rotateBitmapByDegree(bitmap, bitmapDegree);
            img.setImageBitmap(bitmap);
        }
    }


    private void onColorSelected(DialogInterface dialogInterface, int color, Integer[] colors) {
        // Only the positive button commits a color; ys1 previews it.
        backgroundColor = color;
        ys1.setCardBackgroundColor(color);
    }

    private void onSaveClick(View view) {
        // Empty text is stopped here before any permission prompt, and the error stays until the
        // next edit clears it.
        if (TextUtils.isEmpty(textInputEditText.getText())) {
            textInputLayout.setError("请输入文字内容");
            textInputLayout.setErrorEnabled(true);
        } else {
            new PermissionRequestBuilder(PictureTextActivity.this)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe((b) -> handleSavePermission(b));
        }
    }

    private void handleSavePermission(Boolean b) throws Throwable {
        if (b) {
            startProcessing();
        } else {
            ToastUitls.showShortToast(this,"图片操作需要读写权限");
        }
    }

    // Writes the bitmap currently shown in img to the output folder and returns the new file.
    public final File saveCurrentImage() {
        // Requires img to hold a BitmapDrawable. The name has date, hour, minute and second, e.g.
        // Image-2024-01-31-14-05-09.png, so two saves in the same second share a name.
        String savedPath = Utils.SaveImage(((BitmapDrawable) img.getDrawable()).getBitmap(), FileUtil.getDirName(context) + "/图片文字化/", "Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date()) + ".png");
        return savedPath == null ? null : new File(savedPath);
    }

    public final void startProcessing() {
        // A picked image is required; the empty-text branch repeats onSaveClick's check and does
        // nothing.
        if (bitmap == null) {
            SnackbarBuilder.create(PictureTextActivity.this)
                    .setTitle("温馨提示").setText("请先选择图片").setBackgroundColorInt(PictureTextActivity.this.getResources().getColor(R.color.error_snack_bar)).show();
        } else if (TextUtils.isEmpty(textInputEditText.getText())) {
        } else {
            // Only handler dismisses the loading dialog, whichever way the conversion ends.
            showLoadingDialog(context);
            // The current preview is written first, so the file holds the picked image until the
            // thread writes over it with the rendered PNG.
            savedFile = saveCurrentImage();
            if (savedFile == null) {
                // Sends the failure message directly, so the dialog is dismissed and the error
                // snackbar shown.
                handler.sendMessage(handler.obtainMessage(1, null));
                return;
            }
            // The text and color are captured now, so later edits do not affect this run; the seek
            // bar value becomes the render level.
            ImageSaveThread thread = new ImageSaveThread(this.handler, imageFile, savedFile, backgroundColor, textInputEditText.getText().toString(), seekbar1.getProgress());
            this.saveThread = thread;
            thread.start();
        }
    }

    /**
     * Background worker that renders and writes one image, then posts the bytes to callbackHandler
     * as a message with what 1.
     */
    public class ImageSaveThread extends Thread {
        public Handler callbackHandler;
        public int color;
        public int mode;
        public File outputFile;
        public int progress;
        public File sourceFile;
        public String text;

        public ImageSaveThread(Handler handler, File source, File output, int color, String text, int progress) {
            this.callbackHandler = handler;
            this.sourceFile = source;
            this.outputFile = output;
            this.text = text;
            this.progress = progress;
            // This constructor always sets mode to 0, so renderToFile takes the text branch unless
            // mode is changed afterwards.
            this.mode = 0;
            this.color = color;
        }

        // Renders the text (mode 0) or block image, writes it as PNG to output and returns the bytes, or null on failure.
        public final byte[] renderToFile(File source, File output, String content, int level) {
            Bitmap bitmap;
            FileOutputStream fileOutputStream = null;
            ByteArrayOutputStream byteArrayOutputStream = null;
            try {
                // Decoding and rendering are inside the try, so a failure here returns null too.
                Bitmap sampledBitmap = FileUtil.decodeSampleBitmapFromPath(source.getAbsolutePath(), 1024, 1024);
                Bitmap rotatedBitmap = ImageUtils.rotateBitmapByDegree(sampledBitmap, ImageUtils.getBitmapDegree(source.getAbsolutePath()));
                if (this.mode == 0) {
                    bitmap = ImageUtils.getTextBitmap(rotatedBitmap, this.color, content, level);
                } else {
                    bitmap = ImageUtils.getBlockBitmap(rotatedBitmap, level);
                }
                // Opening a FileOutputStream on output truncates it, replacing the preview image
                // saveCurrentImage wrote there.
                fileOutputStream = new FileOutputStream(output);
                byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                byte[] bytes = byteArrayOutputStream.toByteArray();
                // The same byte array is written to disk and returned, so the handler shows
                // exactly what was saved.
                fileOutputStream.write(bytes, 0, bytes.length);
                fileOutputStream.flush();
                return bytes;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                // Both streams are closed on every path; a failed close is only logged and does
                // not change the return value.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (byteArrayOutputStream != null) {
                    try {
                        byteArrayOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void run() {
            // Runs off the main thread; the message is sent even when rendered is null, which the
            // handler treats as failure.
            byte[] rendered = renderToFile(this.sourceFile, this.outputFile, this.text, this.progress);
            this.callbackHandler.sendMessage(this.callbackHandler.obtainMessage(1, rendered));
        }
    }
}
