/*
 * Binds CommonWebViewActivity's back button and title view by id from source, and clears both in
 * unbind, which throws if called twice. The layout must contain back_btn and title_tv with these
 * view types, or the required lookup fails.
 */
package com.caldatra.sensor.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrovio.widget.color.ColorImageView;
import cn.belrovio.widget.color.ColorTextView;

import com.caldatra.sensor.R;

public class CommonWebViewActivity_ViewBinding implements Unbinder {
    public CommonWebViewActivity target;

    @UiThread
    public CommonWebViewActivity_ViewBinding(CommonWebViewActivity target, View source) {
        this.target = target;

        target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ColorImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", ColorTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CommonWebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backBtn = null;
        target.titleTv = null;
    }
}
