/*
 * Playback event callbacks: pause, resume and seek carry a long position, progress a float.
 */
package ui.callback;

public interface PlaybackListener {
    void onStart();
    void onStop();
    void onPause(long position);
    void onResume(long position);
    void onSeek(long position);
    void onProgress(float progress);
}
