/*
 * Lets the user pick a GIF, then splits it into frames that are saved as PNG files in a folder
 * named after the current time. A pick passes a storage permission check, starts the system
 * picker, and comes back in onActivityResult, which stores the first chosen path in gifPath and
 * shows it in lj. A split passes the same check, then splitGifToImages decodes and saves the
 * frames in a BackgroundTask. onPostExecute then reports either failure or the target folder, and
 * shows a button that opens that folder. gifPath and the lj text are set together, and only the lj
 * text is checked before splitting.
 */
package com.caldatra.sensor.activity.picture;

import android.Manifest;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belrovio.utils.ToastUitls;

import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.utils.BackgroundTask;
import com.caldatra.sensor.utils.FileUtil;
import com.caldatra.sensor.utils.Utils;
import com.caldatra.sensor.utils.gif.GifSplitter;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import permission.PermissionRequestBuilder;

import snackbar.SnackbarBuilder;

import com.caldatra.sensor.R;

public class GifActivity extends BaseActivity {
    /**
     * The same code is used to start the picker and to match its result; onActivityResult reads it
     * as this.requestCode because its parameter has the same name.
     */
    private final int requestCode = 101;
    /**
     * Empty until a pick returns; the file is opened from this path when frames are split.
     */
    private String gifPath="";

    @BindView(R.id.button1)
    MaterialButton button1;

    @BindView(R.id.button2)
    MaterialButton button2;

    @BindView(R.id.card)
    MaterialCardView card;

    @BindView(R.id.lj)
    TextView lj;

    @BindView(R.id.textView)
    MaterialButton textView;

    /**
     * One intent is set up in onCreate and reused for every pick.
     */
    private Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
    private android.content.Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif);
        ButterKnife.bind(GifActivity.this);//绑定BUtterKnife
        context = GifActivity.this;
        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();

        //gif选择
        pickIntent.setType("image/gif");
        // 设置允许多选
        pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,true);

        // Each click goes first to a permission check and then to the matching action.
        button1.setOnClickListener(v ->onPickGifClick(v));
        button2.setOnClickListener(v ->onSplitClick(v));

    }

    /**
     * 选择按钮点击后的监听，此处作用是获取本地资源，并启动相应Activity
     */
    private void onPickGifClick(View v) {
        new PermissionRequestBuilder(GifActivity.this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onResult(allGranted -> {
                    if (allGranted) {
                        startActivityForResult(pickIntent, requestCode);
                    } else {
                        ToastUitls.showShortToast(GifActivity.this, "图片操作需要读写权限");
                    }
                });
    }

    /**
     * 拆分按钮点击后的监听，此处作用是将勾选的文件进行拆分、保存
     */
    private void onSplitClick(View v) {
        new PermissionRequestBuilder(GifActivity.this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onResult(allGranted -> {
                    if (allGranted) {
                        splitGifToImages();
                    } else {
                        ToastUitls.showShortToast(GifActivity.this, "图片操作需要读写权限");
                    }
                });
    }
    /**
     * 将gif图片分解为单张图片
     */
    private void splitGifToImages() {
        //1.检查是否选择了GIF图片
        if (TextUtils.isEmpty(lj.getText().toString())) {
            SnackbarBuilder.with(GifActivity.this)
                    .title("温馨提示")
                    .message("请先选择图片")
                    .color(getResources().getColor(R.color.banner_warning))
                    .show();
            return;
        }
        //2.加载loading
        showLoadingDialog(context);

        // Computed once so that every frame and the path shown afterwards use the same folder, for
        // example Gif/2024-01-31-14-05-09/.
        String timeStampDir = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date());
        //3.开始后台任务进行拆分、保存
        new BackgroundTask(GifActivity.this) {
            // Set on the worker thread when an IOException occurs and read in onPostExecute to
            // choose the message.
            private boolean failed;
            //后台任务
            @Override
            public void doInBackground() {
                GifSplitter gifSplitter = new GifSplitter();
                try {
                    //使用选中的gif路径
                    InputStream inputStream = new FileInputStream(gifPath);
                    //拆分gif图片
                    List<Bitmap> frames = gifSplitter.decoderGifToBitmaps(inputStream);
                    //保存图片并广播
                    for (int i = 0, size = frames.size(); i < size; i++) {
                        //保存图片
                        String fileDir = Utils.SaveImage(frames.get(i), FileUtil.getDirName(context) + "/Gif/" + timeStampDir + "/", new File(gifPath).getName() + i + ".png");
                        //广播
                        MediaScannerConnection.scanFile(GifActivity.this,
                                new String[]{fileDir}, null,
                                (path1, uri) -> {
                                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    intent.setData(uri);
                                    GifActivity.this.sendBroadcast(intent);
                                });
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    failed = true;
                }
            }

            //任务结束，显示结果
            @Override
            public void onPostExecute() {
                // The displayed path is the folder the frames were saved in.
                String fileDir = FileUtil.getDirName(context) + "/Gif/" + timeStampDir + "/";
                dismissLoading();
                // On failure only a warning is shown, and the preview button stays hidden.
                if (failed) {
                    SnackbarBuilder.with(GifActivity.this)
                            .title("温馨提示")
                            .message("拆分失败")
                            .color(getResources().getColor(R.color.banner_warning))
                            .show();
                    return;
                }
                SnackbarBuilder.with(GifActivity.this)
                        .title("保存成功")
                        .message("已保存到" + fileDir)
                        .color(getResources().getColor(R.color.banner_success))
                        .show();

                // The button is shown after the first successful split, and its click opens the
                // saved folder.
                textView.setVisibility(View.VISIBLE);
                textView.setText("查看预览： 系统路径" + fileDir);
                textView.setOnClickListener(view -> {
                    FileUtil.openFolder(GifActivity.this, fileDir);
                });
            }
        }.execute();
    }
    /**
     * 选择文件后返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            List<String> files = new ArrayList<>();
            if (null != data) {
                // With several files selected the Uris come in ClipData; with one file, in
                // getData.
                if (data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        ClipData.Item item = data.getClipData().getItemAt(i);
                        files.add(FileUtil.convertUriToFilePath(getApplicationContext(), item.getUri()));
                    }
                } else {
                    files.add(FileUtil.convertUriToFilePath(getApplicationContext(), data.getData()));
                }
                // 获取路径
                gifPath = files.get(0);
                card.setVisibility(View.VISIBLE);
                lj.setText(files.get(0));
            }
        }

    }


}
