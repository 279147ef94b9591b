/*
 * Binds FunFragment's recyclerView and titleTv by id, and findRequiredViewAsType throws when
 * either view is missing or of another type. unbind clears both fields and the target, and a
 * second unbind throws IllegalStateException.
 */
package com.caldatra.sensor.fragment.third;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrovio.widget.color.ColorTextView;

import com.caldatra.sensor.R;

public class FunFragment_ViewBinding implements Unbinder {
    public FunFragment target;

    @UiThread
    public FunFragment_ViewBinding(FunFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", ColorTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FunFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind fail at the check above.
        this.target = null;

        target.recyclerView = null;
        target.titleTv = null;
    }
}
