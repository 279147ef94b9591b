/*
 * Copies three required views from the given root view into the fragment's fields and clears them
 * again in unbind; the binding holds its fragment only until unbind runs, so unbind can succeed
 * just once.
 */
package com.caldatra.sensor.fragment.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldatra.sensor.R;

public class MineIndexFragment_ViewBinding implements Unbinder {
    public MineIndexFragment target;

    @UiThread
    public MineIndexFragment_ViewBinding(MineIndexFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, so a layout
        // without all three views fails here rather than later.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", ConstraintLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineIndexFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are cleared, so a retry after an exception
        // still counts as already cleared.
        this.target = null;

        target.recyclerView = null;
        target.emptyLayout = null;
        target.imageView = null;
    }
}
