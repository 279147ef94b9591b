package listener;

/** The viewer was turned by a two-finger gesture; startAngle is the angle the gesture began at. */
public interface OnRotateListener {
    void onRotate(int startAngle);
}
