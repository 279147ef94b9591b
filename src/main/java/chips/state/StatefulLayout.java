/*
 * Contract for a layout that maps positions, tracks focus, and saves or restores Parcelable
 * instance state.
 */
package chips.state;

import android.os.Parcelable;

import androidx.annotation.Nullable;

public interface StatefulLayout {

    /**
     * Takes the previous item count and returns a position.
     */
    int getPositionFor(int oldItemCount);

    void setScrollPosition(int position);

    @Nullable
    Integer getFocusPosition();

    void clearFocus();

    void onRestoreInstanceState(@Nullable Parcelable parcelable);

    Parcelable onSaveInstanceState();
}
