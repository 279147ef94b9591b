package cn.belrovio.event;

import java.io.Serializable;

/** The welcome screen is to refresh. */
public class WelcomeEvent<T> implements Serializable {
    private int type;

    public WelcomeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
