package chips.anchor;

import com.beloo.widget.chipslayoutmanager.anchor.AnchorViewState;

/**
 * Holds anchor view states.
 */
public interface AnchorStateHolder {
    /**
     * Anchors mark the first and last laid-out positions the layout keeps.
     */
    AnchorViewState getStartAnchor();
    AnchorViewState getEndAnchor();

    /**
     * set a new anchor state
     */
    void setAnchorState(AnchorViewState anchorViewState);
}
