/*
 * Carries playback progress for one list position as a serializable event: the current value, the
 * total ("all") and the position. All three are set in the constructor and can be changed through
 * setters.
 */
package cn.belrovio.event;

import java.io.Serializable;

public class VoiceProgressEvent<T> implements Serializable {
    private String TAG = VoiceProgressEvent.class.getSimpleName();
    private int current;
    private int all;

    public int getAll() {
        return all;
    }

    public int getCurrent() {
        return current;
    }

    public int getPosition() {
        return position;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    private int position;


    /**
     * Arguments are stored unchanged, so current is not clamped to all and negative values pass
     * through.
     */
    public VoiceProgressEvent(int current, int all, int position) {
        this.current = current;
        this.all = all;
        this.position = position;
    }


    /**
     * position is not printed here, so events for different positions with the same progress
     * produce the same text.
     */
    @Override
    public String toString() {
        return "VoiceProgressEvent{" +
                "current=" + current +
                ", all=" + all +
                '}';
    }
}
