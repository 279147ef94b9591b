/*
 * Tracks the music stream's volume. The constructor reads the starting level into lastVolume.
 * registerVolumeChangeListener installs a receiver that compares each new music volume with
 * lastVolume, calls the listener on a rise or a fall, and then stores the new level.
 * unregisterReceiver removes that receiver and drops the listener.
 */
package com.caldatra.sensor.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * Listens for media-volume changes (hardware keys or other apps) and reports whether the volume
 * went up or went down.
 */
public class VolumeChangeHelper {
    public static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    public static final String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";

    public interface VolumeChangeListener {
        void onVolumeDownToMin();

        void onVolumeUp();
    }

    private final Context context;
    private final AudioManager audioManager;
    private VolumeChangeListener listener;
    private BroadcastReceiver receiver;
    /**
     * The baseline for the next comparison; it is updated on every music-stream broadcast, even
     * with no listener set.
     */
    private int lastVolume;

    public VolumeChangeHelper(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        lastVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public void registerVolumeChangeListener(VolumeChangeListener volumeChangeListener) {
        listener = volumeChangeListener;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // The broadcast comes for every stream, so anything other than the music stream is
                // skipped. A missing stream extra reads as -1 and is skipped too.
                if (!VOLUME_CHANGED_ACTION.equals(intent.getAction())
                        || intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1) != AudioManager.STREAM_MUSIC) {
                    return;
                }
                int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                if (listener != null) {
                    // An equal level, for example a key press at the top or bottom, calls neither
                    // method. Any fall calls onVolumeDownToMin, not only a fall to 0: going from 5
                    // to 4 calls it.
                    if (volume > lastVolume) {
                        listener.onVolumeUp();
                    } else if (volume < lastVolume) {
                        listener.onVolumeDownToMin();
                    }
                }
                lastVolume = volume;
            }
        };
        context.registerReceiver(receiver, new IntentFilter(VOLUME_CHANGED_ACTION));
    }

    public void unregisterReceiver() {
        // The null check makes a second call harmless, since unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
        listener = null;
    }
}
