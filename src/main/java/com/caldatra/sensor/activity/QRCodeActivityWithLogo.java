/*
 * Builds a QR code from typed text, chosen foreground and background colours, a size from seekbar1
 * and an optional cropped logo, shows it in a dialog and can save it as a PNG. The logo path runs
 * from the xztp click through a storage permission request, an image picker (request 101) and
 * onActivityResult turning its result into file paths, then UCrop on the first path and back
 * through onActivityResult, which decodes the crop into croppedBitmap and logoBitmap. The colour
 * cards open wheel pickers that store hex strings read by generateQrCode. Saving runs on a new
 * thread, followed by a media scan and a success banner.
 */
package com.caldatra.sensor.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belrovio.utils.CodeCreator;
import cn.belrovio.utils.ToastUitls;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.utils.FileUtil;
import com.caldatra.sensor.utils.Utils;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tapadoo.alerter.Alerter;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import permission.PermissionRequestBuilder;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class QRCodeActivityWithLogo extends BaseActivity {

    /**
     * Colours are kept as '#AARRGGBB' strings: they seed each picker through Color.parseColor and
     * go unchanged to CodeCreator.
     */
    public String foregroundColor = "#FF000000";
    public String backgroundColor = "#FFFFFFFF";
    /**
     * logoBitmap is what generateQrCode draws; croppedBitmap keeps the last crop so the xs_bj
     * button can restore the logo after yc_bj cleared it.
     */
    public Bitmap logoBitmap = null;
    public Bitmap croppedBitmap = null;
    public final int pickImageRequestCode = 101;
    /**
     * Set up in onCreate for any image type with multiple selection, before any click can launch
     * it.
     */
    public Intent pickImageIntent = new Intent(Intent.ACTION_GET_CONTENT);

    @BindView(R.id.root)
    public ConstraintLayout root;
    @BindView(R.id.logo_card)
    public MaterialCardView logo_card;
    @BindView(R.id.bj)
    public MaterialCardView bj;
    @BindView(R.id.qj)
    public MaterialCardView qj;
    @BindView(R.id.bj_1)
    public MaterialCardView bj1;
    @BindView(R.id.qj_1)
    public MaterialCardView qj1;
    @BindView(R.id.textField)
    public TextInputLayout textInputLayout;
    @BindView(R.id.editText)
    public TextInputEditText textInputEditText;
    @BindView(R.id.seekbar1)
    public DiscreteSeekBar seekbar1;
    @BindView(R.id.fab)
    public ExtendedFloatingActionButton fab;
    @BindView(R.id.qk_bj)
    public MaterialButton xztp;
    @BindView(R.id.qk_path)
    public TextView tplj;

    /**
     * Permission callback: only a grant opens the picker, whose result returns to onActivityResult
     * under pickImageRequestCode.
     */
    private void onPermissionResult(Boolean granted) throws Throwable {
        if (granted) {
            startActivityForResult(pickImageIntent, pickImageRequestCode);
        } else {
            ToastUitls.showShortToast(QRCodeActivityWithLogo.this, "图片操作需要读写权限");
        }
    }

    private void requestImagePermission(View v) {
        new PermissionRequestBuilder(QRCodeActivityWithLogo.this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(granted -> onPermissionResult(granted));
    }

    /**
     * Live preview while choosing is a no-op; the stored colour changes only through the positive
     * button.
     */
    public static void onBackgroundPreview(int selectedColor) {

    }

    /**
     * Cancelling leaves backgroundColor and its swatch as they were.
     */
    public static void onBackgroundCancel(DialogInterface dialog, int which) {

    }

    private void onBackgroundColorPicked(DialogInterface d, int selectedColor, Integer[] allColors) {
        // toHexString writes the ARGB bits as unsigned hex, e.g. opaque red 0xFFFF0000 becomes
        // '#ffff0000'. The string is stored before the swatch is tinted, so a failure tinting bj1
        // still keeps the new colour.
        backgroundColor = "#" + Integer.toHexString(selectedColor);
        try {
            bj1.setCardBackgroundColor(selectedColor);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Opens the wheel at the stored background colour, with the hex edit field shown and the alpha
     * slider hidden.
     */
    private void pickBackgroundColor(View v) {
        ColorPickerDialogBuilder
                .with(v.getContext())
                .setTitle("背景颜色")
                .initialColor(Color.parseColor(backgroundColor))
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(QRCodeActivityWithLogo::onBackgroundPreview)
                .setPositiveButton("确定", (dialog, selectedColor, allColors) -> onBackgroundColorPicked(dialog, selectedColor, allColors))
                .setNegativeButton("取消", (dialog, which) -> onBackgroundCancel(dialog, which))
                .showColorEdit(true)
                .showAlphaSlider(false)
                .setColorEditTextColor(getResources().getColor(R.color.gravity))
                .build()
                .show();
    }

    public static void onForegroundPreview(int selectedColor) {

    }

    public static void onForegroundCancel(DialogInterface dialog, int which) {

    }

    /**
     * Same steps as the background handler, applied to foregroundColor and the qj1 swatch.
     */
    private void onForegroundColorPicked(DialogInterface d, int selectedColor, Integer[] allColors) {
        foregroundColor = "#" + Integer.toHexString(selectedColor);
        try {
            qj1.setCardBackgroundColor(selectedColor);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Mirror of pickBackgroundColor for the foreground colour.
     */
    private void pickForegroundColor(View v) {
        ColorPickerDialogBuilder
                .with(v.getContext())
                .setTitle("前景颜色")
                .initialColor(Color.parseColor(foregroundColor))
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(QRCodeActivityWithLogo::onForegroundPreview)
                .setPositiveButton("确定", (dialog, selectedColor, allColors) -> onForegroundColorPicked(dialog, selectedColor, allColors))
                .setNegativeButton("取消", (dialog, which) -> onForegroundCancel(dialog, which))
                .showColorEdit(true)
                .showAlphaSlider(false)
                .setColorEditTextColor(getResources().getColor(R.color.gravity))
                .build()
                .show();
    }

    public static void dismissDialog2(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Called from the media scan callback with the scanned uri; it broadcasts a scan request for
     * that uri and shows a success banner naming the saved path.
     */
    private void notifySaved(View v, String filePath, String s, Uri uri) {
        final Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

        mediaScanIntent.setData(uri);
        ((Activity) v.getContext()).sendBroadcast(mediaScanIntent);
        Alerter.create((Activity) v.getContext())
                .setTitle("保存成功")
                .setText("已保存到" + filePath)
                .setBackgroundColorInt(getResources().getColor(R.color.colorSuccess))
                .show();
    }


    /**
     * Runs off the UI thread: takes the bitmap shown in the dialog's ImageView, writes it into a
     * folder under FileUtil.getDirName, and starts a media scan only when Utils.SaveImage returned
     * a path.
     */
    private void saveQrImage(ImageView qr, View v) {
        // The name carries the date and time, e.g. "Image-2024-01-31-14-05-09.png", so saves in the same
        // second share a name.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        Date curDate = new Date(System.currentTimeMillis());
        String imageName = "Image-" + formatter.format(curDate) + ".png";
        String filePath = Utils.SaveImage(((BitmapDrawable) qr.getDrawable()).getBitmap(), FileUtil.getDirName(v.getContext()) + "/二维码生成/", imageName);
        if (filePath != null) {
            MediaScannerConnection.scanFile((Activity) v.getContext(), new String[]{filePath}, (String[]) null, (s, uri) -> notifySaved(v, filePath, s, uri));
        }
    }

    /**
     * Closes the dialog first, then writes the file on a new thread so the UI thread is not
     * blocked.
     */
    private void confirmSave(AlertDialog dialog, ImageView qr, View v) {
        dialog.dismiss();
        try {
            new Thread(() -> saveQrImage(qr, v)).start();
        } catch (Exception e) {
            // ignore
        }
    }

    private void generateQrCode(View v) {
        // Empty text puts an error on the field instead of opening a dialog; the TextWatcher in
        // onCreate clears it on the next edit.
        if (TextUtils.isEmpty(textInputEditText.getText().toString())) {
            textInputLayout.setError("请输入二维码内容");
            textInputLayout.setErrorEnabled(true);
        } else {
            AlertDialog dialog = new MaterialAlertDialogBuilder(this).create();
            View dialogView = View.inflate(this, R.layout.dialog_qr, null);
            dialog.setView(dialogView);
            dialog.show();
            ImageView qr = dialogView.findViewById(R.id.qr);
            MaterialButton noSave = dialogView.findViewById(R.id.no_save);
            MaterialButton save = dialogView.findViewById(R.id.save);
            noSave.setText("取消");
            noSave.setBackgroundColor(getResources().getColor(R.color.colorCancel));
            save.setText("保存");
            save.setBackgroundColor(getResources().getColor(R.color.colorSave));
            // Both branches pass seekbar1's value as width and height; with no logo, null goes in
            // the logo's place.
            if (logoBitmap == null) {
                qr.setImageBitmap(CodeCreator.createQRCode(String.valueOf(textInputEditText.getText()), seekbar1.getProgress(), seekbar1.getProgress(), foregroundColor, backgroundColor, null));
            } else {
                qr.setImageBitmap(CodeCreator.createQRCode(String.valueOf(textInputEditText.getText()), seekbar1.getProgress(), seekbar1.getProgress(), foregroundColor, backgroundColor, logoBitmap));
            }

            noSave.setOnClickListener(v1 -> dismissDialog2(dialog, v1));
            save.setOnClickListener(v1 -> {
                confirmSave(dialog, qr, v1);
            });
            // Width is applied after show(); the division comes first, so a 1080 px screen gives
            // 1080/10*9 = 972 px, and 1085 px gives the same 972.
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
            dialog.getWindow().setAttributes(params);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr);
        ButterKnife.bind(this);
        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();
        // Multiple selection is allowed, yet onActivityResult crops only the first image.
        pickImageIntent.setType("image/*");
        pickImageIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        xztp.setOnClickListener(v -> {
            requestImagePermission(v);
        });
        findViewById(R.id.yc_bj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the logo card and stops drawing the logo, but croppedBitmap is kept for
                // xs_bj.
                logo_card.setVisibility(View.GONE);
                logoBitmap = null;
            }
        });
        findViewById(R.id.xs_bj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logo_card.setVisibility(View.VISIBLE);
                // Restores the last crop; if nothing was cropped yet, logoBitmap stays null and
                // codes get no logo.
                logoBitmap = croppedBitmap;
            }
        });

        bj.setOnClickListener(v -> {
            pickBackgroundColor(v);
        });
        qj.setOnClickListener(v -> {
            pickForegroundColor(v);
        });
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // Any edit clears the empty-text error set by generateQrCode.
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }
        });
        fab.setOnClickListener(v -> {
            generateQrCode(v);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Crop result: the cropped file is decoded within 1024 by 1024 bounds and becomes both the
        // kept crop and the active logo.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            croppedBitmap = FileUtil.decodeSampleBitmapFromPath(resultUri.getPath(), 1024, 1024);
            logoBitmap = croppedBitmap;
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
            ToastUitls.showShortToast(QRCodeActivityWithLogo.this, "图片裁剪失败");
        }
        // 从相册获取
        if (requestCode == pickImageRequestCode && resultCode == RESULT_OK) {
            ArrayList<String> imagePaths = new ArrayList<>();
            if (data != null) {
                if (data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        ClipData.Item item = data.getClipData().getItemAt(i);
                        imagePaths.add(FileUtil.convertUriToFilePath(getApplicationContext(), item.getUri()));
                    }
                } else {
                    imagePaths.add(FileUtil.convertUriToFilePath(getApplicationContext(), data.getData()));
                }
            }
            // Only the first path is cropped; its crop comes back under UCrop.REQUEST_CROP to the
            // first branch above, while tplj shows the picked file's name.
            Utils.startUCrop(QRCodeActivityWithLogo.this, imagePaths.get(0), 1, 1);
            tplj.setText(new File(imagePaths.get(0)).getName());
        }
    }
}
