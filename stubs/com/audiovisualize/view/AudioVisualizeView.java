// Stand-in for the vendored audio-visualizer view (package com.audiovisualize.view), not on Maven Central.
package com.audiovisualize.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

/** Plays a raw sound in a loop and draws its spectrum as bars (needs RECORD_AUDIO for the Visualizer). */
public class AudioVisualizeView extends View {
    private static final int BARS = 32;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] levels = new float[BARS];
    private MediaPlayer player;
    private Visualizer visualizer;

    public AudioVisualizeView(Context context) {
        this(context, null);
    }

    public AudioVisualizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#1E88E5"));
    }

    public void doPlay(int rawRes) {
        release();
        player = MediaPlayer.create(getContext(), rawRes);
        if (player == null) {
            return;
        }
        player.setLooping(true);
        player.start();
        try {
            visualizer = new Visualizer(player.getAudioSessionId());
            visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[0]);
            visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
                @Override
                public void onWaveFormDataCapture(Visualizer v, byte[] waveform, int samplingRate) {
                }

                @Override
                public void onFftDataCapture(Visualizer v, byte[] fft, int samplingRate) {
                    for (int i = 0; i < BARS && 2 * i + 3 < fft.length; i++) {
                        levels[i] = (float) Math.hypot(fft[2 * i + 2], fft[2 * i + 3]) / 128f;
                    }
                    postInvalidate();
                }
            }, Visualizer.getMaxCaptureRate() / 2, false, true);
            visualizer.setEnabled(true);
        } catch (RuntimeException e) {
            visualizer = null;
        }
    }

    public void release() {
        if (visualizer != null) {
            visualizer.release();
            visualizer = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() / (float) BARS;
        for (int i = 0; i < BARS; i++) {
            float h = Math.min(1f, levels[i]) * getHeight();
            canvas.drawRect(i * w + 2, getHeight() - h, (i + 1) * w - 2, getHeight(), paint);
        }
    }
}
