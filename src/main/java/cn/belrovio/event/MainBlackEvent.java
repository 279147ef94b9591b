package cn.belrovio.event;

import java.io.Serializable;

/** The main screen is to switch to this tab. */
public class MainBlackEvent<T> implements Serializable {
    private int position;

    public MainBlackEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
