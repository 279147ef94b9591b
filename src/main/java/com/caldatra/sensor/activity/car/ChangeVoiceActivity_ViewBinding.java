/*
 * Fills ChangeVoiceActivity's two buttons and label from a view tree and clears them again in
 * unbind. The constructor must run before those fields are read, and unbind may be called only
 * once per binding.
 */
package com.caldatra.sensor.activity.car;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldatra.sensor.R;

public class ChangeVoiceActivity_ViewBinding implements Unbinder {
  public ChangeVoiceActivity target;

  @UiThread
  public ChangeVoiceActivity_ViewBinding(ChangeVoiceActivity target, View source) {
    this.target = target;

    // Each lookup fails when the view is absent or of another type, rather than leaving the field
    // null.
    target.addBtn = Utils.findRequiredViewAsType(source, 2131361912, "field 'addBtn'", ImageView.class);
    target.reduceBtn = Utils.findRequiredViewAsType(source, 2131362806, "field 'reduceBtn'", ImageView.class);
    target.center = Utils.findRequiredViewAsType(source, R.id.center, "field 'center'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeVoiceActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addBtn = null;
    target.reduceBtn = null;
    target.center = null;
  }
}
