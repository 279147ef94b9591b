/*
 * Runs a decibel meter while the screen is in front. Recording starts in onResume once
 * RECORD_AUDIO is granted, or in the permission callback on first grant, and stops in onPause. A
 * worker thread reads microphone buffers, converts each with toDecibel, stores the value in World
 * and posts its integer part to dbText. The volatile recording flag is shared by the UI thread and
 * the worker, and it also keeps startRecord from opening a second recorder.
 */
package com.caldatra.sensor.activity.tools;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.belrovio.utils.ToastUitls;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.utils.sound.World;

import permission.PermissionRequestBuilder;

/**
 * 分贝仪: reads the microphone, turns each buffer's mean power into decibels
 * (10·log10 of the mean square of the 16-bit samples) and shows the value smoothed by World.
 */
public class SoundActivity extends BaseActivity {
    public static final int SAMPLE_RATE = 8000;

    public TextView dbText;
    public AudioRecord audioRecord;
    public volatile boolean recording = false;
    public Thread recordThread;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound);
        setupTitle();
        setupBackButton();
        setupStatusBar();
        setupFavoriteButton();
        dbText = findViewById(R.id.tv_db);
        // Shows World's last stored value until the first buffer arrives.
        dbText.setText((int) World.dbCount + " dB");
        new PermissionRequestBuilder(this)
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(this::onRecordPermissionResult);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            startRecord();
        }
    }

    private void onRecordPermissionResult(Boolean granted) throws Throwable {
        if (granted) {
            startRecord();
        } else {
            ToastUitls.showShortToast(this, "分贝仪需要录音权限");
        }
    }

    @Override
    public void onPause() {
        stopRecord();
        super.onPause();
    }

    public void startRecord() {
        if (recording) {
            return;
        }
        // SAMPLE_RATE / 10 is 800, used when the platform's minimum for 8 kHz mono 16-bit is
        // smaller.
        final int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), SAMPLE_RATE / 10);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        // A recorder that failed to initialise is released and dropped, leaving recording false so
        // a later resume can try again.
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            ToastUitls.showShortToast(this, "无法打开麦克风");
            audioRecord.release();
            audioRecord = null;
            return;
        }
        recording = true;
        audioRecord.startRecording();
        // The loop uses this local copy, so stopRecord setting the field to null doesn't touch it.
        final AudioRecord record = audioRecord;
        recordThread = new Thread(() -> {
            short[] buffer = new short[bufferSize];
            while (recording) {
                int read = record.read(buffer, 0, buffer.length);
                // Zero or a negative error code skips the buffer, which also keeps toDecibel from
                // ever getting a length of zero.
                if (read <= 0) {
                    continue;
                }
                World.setDbCount(toDecibel(buffer, read));
                runOnUiThread(() -> dbText.setText((int) World.dbCount + " dB"));
            }
        });
        recordThread.start();
    }

    public void stopRecord() {
        // Cleared first so the loop ends; join then waits up to half a second before the recorder
        // is stopped and released.
        recording = false;
        if (recordThread != null) {
            try {
                recordThread.join(500);
            } catch (InterruptedException ignored) {
            }
            recordThread = null;
        }
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
    }

    /** 10·log10 of the mean square of the samples; 0 for silence. */
    public static float toDecibel(short[] buffer, int length) {
        double sum = 0;
        for (int i = 0; i < length; i++) {
            // Squares in double and sums: samples all at 100 give a mean square of 10000 and 40
            // dB, while full scale 32767 gives about 90.3 dB.
            sum += buffer[i] * (double) buffer[i];
        }
        double meanSquare = sum / length;
        // Below a mean square of 1 the logarithm would be negative, so such buffers read 0.
        return meanSquare < 1 ? 0f : (float) (10 * Math.log10(meanSquare));
    }
}
