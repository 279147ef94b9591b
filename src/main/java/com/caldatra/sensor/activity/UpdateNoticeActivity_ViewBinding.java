/*
 * Binds UpdateNoticeActivity.textView to the required TextView with id text_view found in the
 * source view. unbind() clears the field and the target, and calling it again throws because
 * target is then null.
 */
package com.caldatra.sensor.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldatra.sensor.R;

public class UpdateNoticeActivity_ViewBinding implements Unbinder {
  public UpdateNoticeActivity target;

  @UiThread
  public UpdateNoticeActivity_ViewBinding(UpdateNoticeActivity target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
