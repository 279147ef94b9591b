package listener;

/** A single tap on the viewer. */
public interface OnSingleTapListener {
    void onSingleTap();
}
