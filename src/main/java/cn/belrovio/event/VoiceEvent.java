/*
 * Carries one voice item as a serializable event: an integer radio, a duration, a url and a list
 * position. There are two constructors: the four-argument one sets every field, and the
 * three-argument one leaves position at its default of 0. Setters allow any field to be changed
 * after construction.
 */
package cn.belrovio.event;

import java.io.Serializable;

public class VoiceEvent<T> implements Serializable {
    private int radio;
    private int duration;
    private String url;
    private int position;


    public VoiceEvent(int _radio, int _duration, String _url, int _position) {
        radio = _radio;
        duration = _duration;
        url = _url;
        position = _position;
    }

    public int getDuration() {
        return duration;
    }

    public int getPosition() {
        return position;
    }

    public int getRadio() {
        return radio;
    }

    public String getUrl() {
        return url;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRadio(int radio) {
        this.radio = radio;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * position keeps its default 0, so events made here cannot be told apart from ones built for
     * the first position.
     */
    public VoiceEvent(int _radio, int _duration, String _url) {
        radio = _radio;
        duration = _duration;
        url = _url;
    }


}
