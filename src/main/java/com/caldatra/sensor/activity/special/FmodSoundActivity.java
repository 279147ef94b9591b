package com.caldatra.sensor.activity.special;

import android.Manifest;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.PlaybackParams;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import cn.belrovio.utils.ToastUitls;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;

import java.io.File;

import permission.PermissionRequestBuilder;

/**
 * 魔法变声器: records the voice (microphone, AAC file in the app's cache) and plays it back in a
 * chosen voice by changing the playback pitch and speed: 原声, 萝莉, 大叔, 惊悚, 搞怪, 快放.
 */
public class FmodSoundActivity extends BaseActivity {

    /** pitch and speed of each voice button, in the order of the buttons in the layout */
    public static final float[][] EFFECTS = {{1f, 1f}, {1.8f, 1f}, {0.7f, 1f}, {0.5f, 0.8f}, {1.4f, 1.6f}, {1f, 2f}};
    public static final int[] EFFECT_BUTTONS = {R.id.effect_normal, R.id.effect_girl, R.id.effect_uncle,
            R.id.effect_horror, R.id.effect_funny, R.id.effect_fast};

    public File recordFile;
    public MediaRecorder recorder;
    public MediaPlayer player;
    public Button recordBtn;
    public TextView stateTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fmod_sound);
        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();
        recordFile = new File(getCacheDir(), "fmod_record.m4a");
        recordBtn = findViewById(R.id.record_btn);
        stateTv = findViewById(R.id.state_tv);
        recordBtn.setOnClickListener(v -> {
            if (recorder == null) {
                new PermissionRequestBuilder(this).request(Manifest.permission.RECORD_AUDIO).subscribe(this::onRecordPermissionResult);
            } else {
                stopRecord();
            }
        });
        for (int i = 0; i < EFFECT_BUTTONS.length; i++) {
            final float[] effect = EFFECTS[i];
            findViewById(EFFECT_BUTTONS[i]).setOnClickListener(v -> play(effect[0], effect[1]));
        }
    }

    private void onRecordPermissionResult(Boolean granted) {
        if (granted) {
            startRecord();
        } else {
            ToastUitls.showShortToast(this, "变声器需要录音权限");
        }
    }

    public void startRecord() {
        stopPlay();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            recordBtn.setText("停止录音");
            stateTv.setText("正在录音…");
        } catch (Exception e) {
            recorder.release();
            recorder = null;
            stateTv.setText("无法录音");
        }
    }

    public void stopRecord() {
        try {
            recorder.stop();
            stateTv.setText("录音完成，选择一种声音播放");
        } catch (RuntimeException e) {
            // stopped right after start: nothing was recorded
            recordFile.delete();
            stateTv.setText("录音太短，请重新录音");
        }
        recorder.release();
        recorder = null;
        recordBtn.setText("开始录音");
    }

    public void play(float pitch, float speed) {
        if (recorder != null || !recordFile.exists()) {
            ToastUitls.showShortToast(this, "请先录一段声音");
            return;
        }
        stopPlay();
        try {
            player = new MediaPlayer();
            player.setDataSource(recordFile.getAbsolutePath());
            player.prepare();
            player.setPlaybackParams(new PlaybackParams().setPitch(pitch).setSpeed(speed));
            player.setOnCompletionListener(mp -> stopPlay());
            player.start();
        } catch (Exception e) {
            stopPlay();
            ToastUitls.showShortToast(this, "播放失败");
        }
    }

    public void stopPlay() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        stopPlay();
        if (recorder != null) {
            stopRecord();
        }
        super.onDestroy();
    }
}
