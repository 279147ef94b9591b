package cn.belrovio.event;

import java.io.Serializable;

/** The play list is to reload. */
public class RefreshPlayList<T> implements Serializable {
    private int type;

    public RefreshPlayList(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
