/*
 * Supplies the single ruler view binding for RulerSecondActivity; the view is looked up from the
 * root view when the binding is built and nulled on unbind.
 */
package com.caldatra.sensor.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrovio.widget.tools.RulerView;

public class RulerSecondActivity_ViewBinding implements Unbinder {
    public RulerSecondActivity target;

    @UiThread
    public RulerSecondActivity_ViewBinding(RulerSecondActivity target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or it is not a RulerView, so the activity
        // never holds a null ruler after binding.
        target.rulerView = Utils.findRequiredViewAsType(source, 2131362843, "field 'rulerView'", RulerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RulerSecondActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rulerView = null;
    }
}
