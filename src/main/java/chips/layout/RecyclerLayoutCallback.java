package chips.layout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Informs the host of a layout manager about the recycler and its state.
 */
public interface RecyclerLayoutCallback {

    /**
     * @param recycler recycler of the layout manager
     * @param state current recycler view state
     */
    void layoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state);

}
