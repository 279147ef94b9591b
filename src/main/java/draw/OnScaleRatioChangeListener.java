package draw;

/** The viewer's zoom changed: the current scale and the scale it is measured against. */
public interface OnScaleRatioChangeListener {
    void onScaleRatioChanged(float ratio, float defaultScaleRatio);
}
