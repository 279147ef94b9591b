/*
 * Callbacks that receive a container ViewGroup, or a context, view group and string to bind.
 */
package ui.callback;

import android.content.Context;
import android.view.ViewGroup;

public interface ViewContainerHandler {
    void onAttach(ViewGroup container);

    void onBind(Context context, ViewGroup v, String var);
}
