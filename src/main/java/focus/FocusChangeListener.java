package focus;

/** Focus of a note edit box changed. */
public interface FocusChangeListener {
    void onFocusChange(Boolean hasFocus);
}
