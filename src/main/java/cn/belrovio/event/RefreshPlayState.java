package cn.belrovio.event;

import java.io.Serializable;

/** The play state changed; message says how. */
public class RefreshPlayState<T> implements Serializable {
    private String message;

    public RefreshPlayState(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
