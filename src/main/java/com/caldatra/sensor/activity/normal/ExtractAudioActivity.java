/*
 * Lets the user pick a video through the system content picker, shows the first picked file's path
 * in lj, and extracts its audio track into an MP3 under external storage. button1 asks for storage
 * read and write permission, then opens the picker. onActivityResult turns each returned URI into
 * a file path and reveals the card. button2 reads the path back from lj and runs the extraction on
 * a background thread. It then asks MediaScannerConnection to index the new file and reports
 * success, or closes the loading dialog and shows a failure toast.
 */
package com.caldatra.sensor.activity.normal;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belrovio.utils.ToastUitls;
import cn.belrovio.utils.VideoProcessorUtils;

import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.utils.FileUtil;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import permission.PermissionRequestBuilder;

import snackbar.SnackbarBuilder;

import com.caldatra.sensor.R;

/**
 * 从视频中提取音频
 */
public class ExtractAudioActivity extends BaseActivity {

    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.button1)
    public MaterialButton button1;
    @BindView(R.id.button2)
    public MaterialButton button2;
    @BindView(R.id.card)
    public MaterialCardView card;
    @BindView(R.id.lj)
    public TextView lj;

    /**
     * One picker intent is built here and reused for every pick; onCreate sets its MIME filter and
     * multi-select flag before any click can launch it.
     */
    public Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    public String videoPath = "";

    /**
     * Passed when the picker is launched. onActivityResult compares against the literal 101, so
     * the two values must stay equal.
     */
    public final int requestCode = 101;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_extract_audio);
        ButterKnife.bind(this);

        setupStatusBar();
        setupTitle();
        setupFavoriteButton();
        setupBackButton();

        intent.setType("video/*");
        // With multiple selection allowed, results can arrive as ClipData instead of through
        // getData(), and onActivityResult reads both forms.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        button1.setOnClickListener(v -> {
            // The picker opens only when both storage permissions are granted; otherwise a short
            // toast says the operation needs read and write permission.
            new PermissionRequestBuilder(ExtractAudioActivity.this)
                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(isGranted -> {
                        if (isGranted) {
                            startActivityForResult(intent, requestCode);
                        } else {
                            ToastUitls.showShortToast(ExtractAudioActivity.this, "操作需要读写权限");
                        }
                    });
        });

        button2.setOnClickListener(view -> {
            //开始提取
            if (TextUtils.isEmpty(lj.getText().toString())) {
                SnackbarBuilder.with(ExtractAudioActivity.this)
                        .setTitle("温馨提示")
                        .setMessage("请先选择视频")
                        .setBackgroundColor(getResources().getColor(R.color.banner_warning)).show();
            } else {
                //提取音频到手机本地存储
                showLoadingDialog(ExtractAudioActivity.this);
                //获取当前时间，精确到秒
                @SuppressLint("SimpleDateFormat")
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
                //格式为yyyy-MM-dd-HH-mm-ss
                String time = format.format(new Date());
                //文件的相对目录
                String dir = "/" + getResources().getString(R.string.app_name) + "/视频提取音频/";
                //目录不存在则创建
                if (!FileUtil.isExistFile(FileUtil.getExternalStorageDir().concat(dir))) {
                    // The folder is created on the main thread before the worker starts, so it
                    // exists when the extractor writes into it.
                    FileUtil.makeDir(FileUtil.getExternalStorageDir().concat(dir));
                }

                //文件名称，由时间和文件类型.mp3构成
                String filename = "Audio-" + time + ".mp3";
                // Extraction runs off the main thread. The loading dialog shown above stays up
                // until the scan callback or a failure path dismisses it.
                new Thread(() -> {
                    try {
                        //提取
                        boolean flag = VideoProcessorUtils.splitAudioFile(lj.getText().toString(),
                                FileUtil.getExternalStorageDir().concat(dir).concat(filename));
                        if (flag) {
                            // Only a successful split leads to a media scan. Dismissing the dialog
                            // and the success snackbar both happen inside the scan callback, so
                            // the dialog stays up until scanning completes.
                            MediaScannerConnection.scanFile(this, new String[]{FileUtil.getExternalStorageDir().concat(dir).concat(filename)},
                                    null,
                                    (path, uri) -> {
                                        // This local intent shadows the picker field. It
                                        // broadcasts the scanned file's URI with the media-scanner
                                        // scan action.
                                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                        intent.setData(uri);
                                        sendBroadcast(intent);

                                        dismissDialog();

                                        SnackbarBuilder.with(ExtractAudioActivity.this)
                                                .setTitle("提取成功")
                                                .setMessage("已保存到" + FileUtil.getExternalStorageDir().concat(dir).concat(filename))
                                                .setBackgroundColor(getResources().getColor(R.color.banner_success))
                                                .show();
                                    });
                        } else {
                            // No audio track was written: close the dialog and say so, as on an exception.
                            runOnUiThread(() -> { dismissDialog(); ToastUitls.showShortToast(ExtractAudioActivity.this, "保存失败"); });
                        }
                    } catch (Exception e) {
                        // On an exception, the loading dialog is closed before the failure toast
                        // appears. Both run on the main thread, since a toast cannot be shown from this one.
                        runOnUiThread(() -> {
                        dismissDialog();

                        cn.belrovio.utils.ToastUitls.showShortToast(ExtractAudioActivity.this, "保存失败");
                        });
                    }
                }).start();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on results with code 101 and RESULT_OK. A cancelled picker or null data leaves
        // lj and the card unchanged.
        super.onActivityResult(requestCode, resultCode, data);

        List<String> paths = new ArrayList<>();
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // A multi-select result lists its items in ClipData, and each item URI is
                    // converted to a file path by FileUtil. Otherwise the single URI from
                    // getData() is converted.
                    if (data.getClipData() != null) {
                        for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                            ClipData.Item path = data.getClipData().getItemAt(i);
                            paths.add(FileUtil.convertUriToFilePath(getApplicationContext(), path.getUri()));
                        }
                    } else {
                        paths.add(FileUtil.convertUriToFilePath(getApplicationContext(), data.getData()));
                    }
                    // The delayed transition must begin before the visibility change, so that it
                    // animates the card appearing inside root.
                    TransitionManager.beginDelayedTransition(root, new AutoTransition());
                    card.setVisibility(View.VISIBLE);
                    // Only the first path is shown, and only that path is later extracted, even
                    // when several videos were picked.
                    lj.setText(paths.get(0));
                }
            }
        }
    }

}
