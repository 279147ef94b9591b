/*
 * Binds BottomWebViewActivity's back button and title views from the root view and clears them on
 * unbind. webView and progressBar are not bound here, because onCreate looks them up itself with
 * findViewById. A second unbind call throws, because the activity reference is dropped on the
 * first.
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

public class BottomWebViewActivity_ViewBinding implements Unbinder {

    public BottomWebViewActivity mWebViewAty;

    @UiThread
    public BottomWebViewActivity_ViewBinding(BottomWebViewActivity bottomWebViewActivity, View source) {
        this.mWebViewAty = bottomWebViewActivity;
        bottomWebViewActivity.backBtn = Utils.findRequiredViewAsType(source,
                R.id.backBtn,
                "field 'backBtn'",
                ColorImageView.class);
        bottomWebViewActivity.titleTv = Utils.findRequiredViewAsType(source,
                R.id.titleTv,
                "field 'titleTv'",
                ColorTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomWebViewActivity webViewAty = this.mWebViewAty;
        if (webViewAty == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this reference first is what makes the null check above reject repeat calls.
        this.mWebViewAty = null;
        webViewAty.backBtn = null;
        webViewAty.titleTv = null;
    }
}
