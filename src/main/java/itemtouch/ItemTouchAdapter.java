package itemtouch;

/**
 * An adapter whose rows can be dragged to a new place or dismissed.
 */
public interface ItemTouchAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
