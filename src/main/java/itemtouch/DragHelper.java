package itemtouch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Starts dragging a row, e.g. from a touch on it.
 */
public interface DragHelper {

    void startDrag(RecyclerView.ViewHolder viewHolder);
}
