/*
 * Binds only RelativeActivity's root ViewGroup from the given view hierarchy, failing at once if
 * that view is missing or is not a ViewGroup. Unbind nulls both root and the target.
 */
package com.caldatra.sensor.activity.normal;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RelativeActivity_ViewBinding implements Unbinder {
    public RelativeActivity target;

    @UiThread
    public RelativeActivity_ViewBinding(RelativeActivity relativeActivity, View view) {
        this.target = relativeActivity;
        relativeActivity.root = Utils.findRequiredViewAsType(view, 2131362828, "field 'root'", ViewGroup.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RelativeActivity relativeActivity = this.target;
        // A second unbind throws, because the first one cleared target.
        if (relativeActivity != null) {
            this.target = null;
            relativeActivity.root = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
