package itemtouch;

/**
 * A row holder told when a drag picks it up and when it is let go.
 */
public interface ItemTouchViewHolder {

    void onItemSelected();

    void onItemClear();
}
