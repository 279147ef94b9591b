package drawtype;

/**
 * Told the id of the draw type picked in DrawTypeDialog.
 */
public interface OnSelectDrawListener {
    void onSelectDraw(int type);
}
