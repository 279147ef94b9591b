package cn.belrovio.widget.listener;

/** The two buttons of a confirm dialog. */
public interface OnCommonDialogListener {
    void selectSure();

    void selectCancel();
}
