/*
 * Supplies a ViewGroup on request; the implementer chooses which one.
 */
package ui.callback;

import android.view.ViewGroup;

public interface ViewGroupProvider {
    ViewGroup getViewGroup();
}
