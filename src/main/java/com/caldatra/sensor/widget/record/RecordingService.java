package com.caldatra.sensor.widget.record;

import android.app.Service;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.IBinder;

import java.io.File;

/**
 * Records the microphone into the file that the recording dialog names (extra "FilePath", AAC in
 * an MPEG-4 file) from its start until the dialog stops the service.
 */
public class RecordingService extends Service {

    public MediaRecorder recorder;
    public String filePath;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (recorder == null && intent != null) {
            startRecording(intent.getStringExtra("FilePath"));
        }
        return START_NOT_STICKY;
    }

    public void startRecording(String path) {
        filePath = path;
        new File(path).getParentFile().mkdirs();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder.release();
            recorder = null;
        }
    }

    @Override
    public void onDestroy() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stopped right after start: nothing was recorded
                new File(filePath).delete();
            }
            recorder.release();
            recorder = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
