/*
 * Encodes the typed text as a QR bitmap, shows it in a dialog and, on request, writes it as a PNG
 * under the app's folder on a background thread. The toast with the result is posted back to the
 * UI thread.
 */
package com.caldatra.sensor.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import cn.belrovio.utils.CodeCreator;
import cn.belrovio.utils.ToastUitls;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.utils.FileUtil;
import com.caldatra.sensor.utils.Utils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 二维码: black on white QR code of the typed text, shown in a dialog that can save it as
 * 二维码生成/Image-HH-mm-ss.png in the app's folder.
 */
public class QrCodeActivity extends BaseActivity {

    @BindView(R.id.qr_create)
    public FloatingActionButton createQRCodeBtn;
    @BindView(R.id.qr_content)
    public TextInputEditText contentInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();
        createQRCodeBtn.setOnClickListener(v -> createQrCode());
    }

    private void createQrCode() {
        String content = String.valueOf(contentInput.getText());
        if (TextUtils.isEmpty(content)) {
            contentInput.setError("请输入二维码内容");
            return;
        }
        // The integer division comes first: a 1080-pixel-wide screen gives 108 * 7 = 756 pixels
        // per side.
        int size = getResources().getDisplayMetrics().widthPixels / 10 * 7;
        Bitmap bitmap = CodeCreator.createQRCode(content, size, size, "#FF000000", "#FFFFFFFF", null);
        ImageView qr = new ImageView(this);
        // The same bitmap object is captured by the save button below, so the saved file matches
        // what is shown.
        qr.setId(R.id.qr);
        qr.setImageBitmap(bitmap);
        new MaterialAlertDialogBuilder(this)
                .setView(qr)
                .setPositiveButton("保存", (dialog, which) -> new Thread(() -> saveQrCode(bitmap)).start())
                .setNegativeButton("取消", null)
                .show();
    }

    private void saveQrCode(Bitmap bitmap) {
        // The name includes the date and time down to the second, so two saves within the same
        // second produce the same name.
        String imageName = "Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date()) + ".png";
        String filePath = Utils.SaveImage(bitmap, FileUtil.getDirName(this) + "/二维码生成/", imageName);
        // A null path from SaveImage is reported as a failure; the toast must be shown on the UI
        // thread.
        runOnUiThread(() -> ToastUitls.showShortToast(this, filePath == null ? "保存失败" : "已保存到" + filePath));
    }
}
