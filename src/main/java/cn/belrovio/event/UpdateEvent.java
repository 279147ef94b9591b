/*
 * Carries update progress as a serializable event. One constructor takes a ready percentage, one
 * works it out from a total and an amount downloaded, and one takes only the percentage. Only
 * radio has a getter, so total and download are stored but cannot be read back.
 */
package cn.belrovio.event;

import java.io.Serializable;

public class UpdateEvent<T> implements Serializable {
    //百分比
    private int radio;
    //计算单位
    private int total;
    //下载了多少
    private int download;

    public int getRadio() {
        return radio;
    }

    public void setRadio(int radio) {
        this.radio = radio;
    }

    public UpdateEvent(int _radio, int _total, int _download) {
        radio = _radio;
        total = _total;
        download = _download;
    }

    public UpdateEvent(int _total, int _download) {
        // Multiplying before dividing keeps integer precision: total 200 and download 50 give 5000
        // / 200 = 25. A total of 0 throws ArithmeticException, and a download above about 21
        // million overflows the int product.
        radio = _download * 100 / _total;
        total = _total;
        download = _download;
    }

    /**
     * Only radio is set; total and download keep their default value of 0.
     */
    public UpdateEvent(int process) {
        radio = process;
    }



}
