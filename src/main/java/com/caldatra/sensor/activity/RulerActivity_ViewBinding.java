/*
 * Fills RulerActivity's ruler and hint fields from the inflated layout, then clears them again on
 * unbind so the activity keeps no view references.
 */
package com.caldatra.sensor.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrovio.widget.RulerView;

public class RulerActivity_ViewBinding implements Unbinder {
    public RulerActivity target;

    @UiThread
    public RulerActivity_ViewBinding(RulerActivity target, View source) {
        this.target = target;

        target.rulerView = Utils.findRequiredViewAsType(source, 2131362846, "field 'rulerView'", RulerView.class);
        target.textHint = Utils.findRequiredViewAsType(source, 2131362845, "field 'textHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local and nulling the field first makes a second unbind call fail
        // with the exception below rather than run twice.
        RulerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rulerView = null;
        target.textHint = null;
    }
}
