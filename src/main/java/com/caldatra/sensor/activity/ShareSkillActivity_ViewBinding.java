/*
 * Binds ShareSkillActivity.textView to the required TextView with id text_view in the source view.
 * unbind() nulls the field and the target, so a second call throws.
 */
package com.caldatra.sensor.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldatra.sensor.R;

public class ShareSkillActivity_ViewBinding implements Unbinder {
  public ShareSkillActivity target;

  @UiThread
  public ShareSkillActivity_ViewBinding(ShareSkillActivity target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareSkillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
