package cn.belrovio.widget;

/** Soft keyboard open/close events (heights in px). */
public class KeyBoardHelper {
    public interface OnKeyBoardStatusChangeListener {
        void OnKeyBoardClose(int oldKeyBoardHeight);

        void OnKeyBoardPop(int keyBoardHeight);
    }
}
