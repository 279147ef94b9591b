/*
 * Plays the bundled R.raw.demo sound through an AudioVisualizeView and lets the user step the
 * media volume up or down. Playback starts in onCreate if recording audio is already permitted, or
 * after the permission request grants it; either way, a posted message swaps the status text after
 * 50 seconds. Volume changes from the buttons and from VolumeChangeHelper callbacks both re-read
 * the actual volume into currentVolume and the label. onDestroy clears the pending message, the
 * volume receiver and the visualizer.
 */
package com.caldatra.sensor.activity.sensor;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.belrovio.utils.ToastUitls;
import cn.belrovio.utils.VolumeUtil;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.utils.VolumeChangeHelper;
import com.audiovisualize.view.AudioVisualizeView;

import permission.PermissionRequestBuilder;

public class SoundCleanActivity extends BaseActivity implements View.OnClickListener, VolumeChangeHelper.VolumeChangeListener{

    /**
     * These four views are filled in by SoundCleanActivity_ViewBinding from the ids in their
     * annotations.
     */
    @BindView(R.id.addBtn)
    public ImageView addBtn;

    @BindView(R.id.reduceBtn)
    public ImageView reduceBtn;

    @BindView(R.id.center)
    public TextView center;

    @BindView(R.id.tv_clean)
    public TextView showTv;

    public Context context;
    public VolumeUtil volumeUtil;
    /**
     * Last volume read or requested; in onClick it briefly holds a candidate that may be out of
     * range.
     */
    public int currentVolume;
    public VolumeChangeHelper volumeChangeHelper;

    public AudioVisualizeView visualizer;

    /**
     * Created on the thread running onCreate, so the delayed status update runs on the UI thread.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sound_clean);

        setupTitle();
        setupBackButton();
        setupStatusBar();
        setupFavoriteButton();

        context = this;
        volumeChangeHelper = new VolumeChangeHelper(context);

        volumeChangeHelper.registerVolumeChangeListener(this);

        visualizer = findViewById(R.id.visualizer_view);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            visualizer.doPlay(R.raw.demo);
            showTv.setText("正在声波除尘中......");
            // After 50,000 ms (50 s), the status text changes; showTv is checked because unbind()
            // clears it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (showTv != null){
                        showTv.setText("声波除尘已完成");
                    }
                }
            }, 50000);
        } else {
            new PermissionRequestBuilder(this).request(Manifest.permission.RECORD_AUDIO)
                    .subscribe(this::onRecordPermissionResult);
        }

        volumeUtil = new VolumeUtil(context);

        addBtn.setOnClickListener(this);
        reduceBtn.setOnClickListener(this);

        currentVolume = volumeUtil.getMediaVolume();
        center.setText("当前媒体播放音量：" + currentVolume);

    }

    private void onRecordPermissionResult(Boolean granted) throws Throwable {
        if (granted) {
            visualizer.doPlay(R.raw.demo);
            showTv.setText("正在声波除尘中......");
            // Same delayed status update as in onCreate, reached when the permission is granted
            // only now.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (showTv != null){
                        showTv.setText("声波除尘已完成");
                    }
                }
            }, 50000);
        } else {
            ToastUitls.showShortToast(this, "操作需要录音权限");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending status update so it can't run after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        if (volumeChangeHelper != null) {
            volumeChangeHelper.unregisterReceiver();
        }
        if (visualizer != null) {
            visualizer.release();
        }

    }


    @Override
    public void onVolumeDownToMin() {
        currentVolume = volumeUtil.getMediaVolume();
        center.setText("当前媒体播放音量：" + volumeUtil.getMediaVolume());
    }

    @Override
    public void onVolumeUp() {
        currentVolume = volumeUtil.getMediaVolume();
        center.setText("当前媒体播放音量：" + volumeUtil.getMediaVolume());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addBtn:
                // The next level is checked against the limits before it is set, keeping the
                // volume within 0 to getMediaMaxVolume; e.g. at 15 with a max of 15, the candidate
                // 16 only shows a toast. The label then re-reads the volume rather than trusting
                // currentVolume.
                currentVolume = volumeUtil.getMediaVolume() + 1;
                if (currentVolume > volumeUtil.getMediaMaxVolume()) {
                    ToastUitls.showShortToast(context, "当前媒体播放音量已经最大");
                    return;
                }
                volumeUtil.setMediaVolume(currentVolume);
                center.setText("当前媒体播放音量：" + volumeUtil.getMediaVolume());
                break;
            case R.id.reduceBtn:
                currentVolume = volumeUtil.getMediaVolume() - 1;
                if (currentVolume < 0) {
                    ToastUitls.showShortToast(context, "当前媒体播放音量已经最小");
                    return;
                }
                volumeUtil.setMediaVolume(currentVolume);
                center.setText("当前媒体播放音量：" + volumeUtil.getMediaVolume());
                break;
        }
    }
}
