/*
 * Binds ChatWebViewActivity's back button and title fields to views found under a root view, and
 * unbind clears them again. The constructor must run after the layout holding back_btn and
 * title_tv exists, because a missing view or a view of another type makes the lookup throw.
 */
package com.caldatra.sensor.activity.develop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrovio.widget.color.ColorImageView;
import cn.belrovio.widget.color.ColorTextView;

import com.caldatra.sensor.R;

public class ChatWebViewActivity_ViewBinding implements Unbinder {
  public ChatWebViewActivity target;

  @UiThread
  public ChatWebViewActivity_ViewBinding(ChatWebViewActivity target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ColorImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", ColorTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatWebViewActivity target = this.target;
    // A second unbind finds target already null and fails here, so each binding clears its
    // activity only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleTv = null;
  }
}
