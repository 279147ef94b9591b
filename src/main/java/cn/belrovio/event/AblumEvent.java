/*
 * Carries an md5 string and an integer percent together as one serializable value; both are set in
 * the constructor and can be replaced through setters.
 */
package cn.belrovio.event;

import java.io.Serializable;

/**
 * The type parameter T appears in no field or method, so every AblumEvent<X> holds the same data.
 */
public class AblumEvent<T> implements Serializable {
    private String md5;
    private int percent;

    public AblumEvent(String md5, int percent) {
        this.md5 = md5;
        this.percent = percent;
    }

    public String getMd5() {
        return md5;
    }

    public int getPercent() {
        return percent;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    @Override
    public String toString() {
        return "AblumEvent{" +
                "md5='" + md5 + '\'' +
                ", percent=" + percent +
                '}';
    }
}
