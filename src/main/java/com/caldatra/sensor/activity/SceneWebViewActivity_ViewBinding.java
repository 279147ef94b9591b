/*
 * Binds SceneWebViewActivity's back button, right button and title text from its layout by id, and
 * unbind drops them again. The web view and progress bar are looked up by the activity itself, not
 * here.
 */
package com.caldatra.sensor.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrovio.widget.color.ColorImageView;
import cn.belrovio.widget.color.ColorTextView;

public class SceneWebViewActivity_ViewBinding implements Unbinder {
    public SceneWebViewActivity target;

    @UiThread
    public SceneWebViewActivity_ViewBinding(SceneWebViewActivity target, View source) {
        this.target = target;

        target.backBtn = Utils.findRequiredViewAsType(source, 2131361948, "field 'backBtn'", ColorImageView.class);
        target.rightBtn = Utils.findRequiredViewAsType(source, 2131362821, "field 'rightBtn'", Button.class);
        target.titleTv = Utils.findRequiredViewAsType(source, 2131363093, "field 'titleTv'", ColorTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target before the fields are cleared makes any later unbind throw instead of
        // running twice.
        SceneWebViewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.backBtn = null;
        target.rightBtn = null;
        target.titleTv = null;
    }
}
