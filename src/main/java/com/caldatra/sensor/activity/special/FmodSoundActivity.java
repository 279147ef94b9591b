package com.caldatra.sensor.activity.special;

import android.Manifest;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import cn.belrovio.utils.ToastUitls;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;

import permission.PermissionRequestBuilder;

/**
 * 魔法变声器: records the voice through the recording dialog (RecordingService writes the file) and
 * plays it back in the playback dialog in a chosen voice, set by the playback pitch and speed: 原声,
 * 萝莉, 大叔, 惊悚, 搞怪, 快放.
 */
public class FmodSoundActivity extends BaseActivity {

    /** pitch and speed of each voice button, in the order of the buttons in the layout */
    public static final float[][] EFFECTS = {{1f, 1f}, {1.8f, 1f}, {0.7f, 1f}, {0.5f, 0.8f}, {1.4f, 1.6f}, {1f, 2f}};
    public static final int[] EFFECT_BUTTONS = {R.id.effect_normal, R.id.effect_girl, R.id.effect_uncle,
            R.id.effect_horror, R.id.effect_funny, R.id.effect_fast};

    /** The last finished recording, or null before the first. */
    public String recordPath;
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
        recordBtn = findViewById(R.id.record_btn);
        stateTv = findViewById(R.id.state_tv);
        recordBtn.setOnClickListener(v -> new PermissionRequestBuilder(this)
                .request(Manifest.permission.RECORD_AUDIO).subscribe(this::onRecordPermissionResult));
        for (int i = 0; i < EFFECT_BUTTONS.length; i++) {
            final float[] effect = EFFECTS[i];
            findViewById(EFFECT_BUTTONS[i]).setOnClickListener(v -> play(effect[0], effect[1]));
        }
    }

    private void onRecordPermissionResult(Boolean granted) {
        if (granted) {
            showRecorder();
        } else {
            ToastUitls.showShortToast(this, "变声器需要录音权限");
        }
    }

    public void showRecorder() {
        RecordingDialogFragment dialog = RecordingDialogFragment.Companion.newInstance(0);
        dialog.setCallback(new RecordingDialogFragment.RecordingCallback() {
            @Override
            public void onRecordingStopped(String path) {
                recordPath = path;
                stateTv.setText("录音完成，选择一种声音播放");
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.showIn(getSupportFragmentManager());
    }

    public void play(float pitch, float speed) {
        if (recordPath == null) {
            ToastUitls.showShortToast(this, "请先录一段声音");
            return;
        }
        PlayDialogFragment dialog = PlayDialogFragment.Companion.newInstance(recordPath);
        dialog.requireArguments().putFloat("Pitch", pitch);
        dialog.requireArguments().putFloat("Speed", speed);
        dialog.show(getSupportFragmentManager());
    }
}
