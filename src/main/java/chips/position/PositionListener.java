/*
 * Abstract callbacks for position changes and cursor-position selection events.
 */
package chips.position;

import androidx.annotation.IntRange;

public abstract class PositionListener {

    public abstract void onPositionChanged(@IntRange(from = 0L) int position);

    public abstract void onPositionSelected(int cursorPos);

}
