/*
 * Carries a play or pause state together with a list position as a serializable event. Both values
 * are set in the constructor, and a getter and setter for each allow them to be read or changed.
 */
package cn.belrovio.event;

import java.io.Serializable;

public class VoicePlayEvent<T> implements Serializable {
    /**
     * TAG is a non-transient instance field, so each event holds its own copy and it is written
     * out along with the rest of the event when serialized.
     */
    private String TAG = VoicePlayEvent.class.getSimpleName();

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    private boolean isPlay;
    private int position;

    public VoicePlayEvent(boolean isPlay, int position) {
        this.isPlay = isPlay;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Prints isPlay and position but leaves out TAG.
     */
    @Override
    public String toString() {
        return "VoicePlayEvent{" +
                "isPlay=" + isPlay +
                ", position=" + position +
                '}';
    }

}
