/*
 * Assigns twelve of PhoneFragment's view fields from a root view and sets the same twelve back to
 * null on unbind. Each lookup goes through ButterKnife's findRequiredViewAsType, which throws if
 * the view is missing or is not of the given type, quoting the field name in the message.
 */
package com.caldatra.sensor.fragment.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrovio.widget.CustomCircleBar;

public class PhoneFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  public PhoneFragment target;

  @UiThread
  public PhoneFragment_ViewBinding(PhoneFragment target, View source) {
    this.target = target;

    // Binding must run on the UI thread after the views exist in source; the assignments are
    // independent of each other, so their order does not matter.
    target.phoneTv1 = Utils.findRequiredViewAsType(source, 2131362746, "field 'phoneTv1'", TextView.class);
    target.phoneTv2 = Utils.findRequiredViewAsType(source, 2131362747, "field 'phoneTv2'", TextView.class);
    target.phoneTv3 = Utils.findRequiredViewAsType(source, 2131362748, "field 'phoneTv3'", TextView.class);
    target.phoneTv4 = Utils.findRequiredViewAsType(source, 2131362749, "field 'phoneTv4'", TextView.class);
    target.phoneTv5 = Utils.findRequiredViewAsType(source, 2131362750, "field 'phoneTv5'", TextView.class);
    target.phoneTv6 = Utils.findRequiredViewAsType(source, 2131362751, "field 'phoneTv6'", TextView.class);
    target.memoryBar = Utils.findRequiredViewAsType(source, 2131362600, "field 'memoryBar'", CustomCircleBar.class);
    target.romBar = Utils.findRequiredViewAsType(source, 2131362826, "field 'romBar'", CustomCircleBar.class);
    target.batterBar = Utils.findRequiredViewAsType(source, 2131361961, "field 'batterBar'", CustomCircleBar.class);
    target.memoryTv = Utils.findRequiredViewAsType(source, 2131362601, "field 'memoryTv'", TextView.class);
    target.romTv = Utils.findRequiredViewAsType(source, 2131362827, "field 'romTv'", TextView.class);
    target.batteryTv = Utils.findRequiredViewAsType(source, 2131361965, "field 'batteryTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields; @CallSuper requires every overriding subclass to call this
    // method.
    this.target = null;

    // Dropping these references lets the fragment's views be released after unbinding.
    target.phoneTv1 = null;
    target.phoneTv2 = null;
    target.phoneTv3 = null;
    target.phoneTv4 = null;
    target.phoneTv5 = null;
    target.phoneTv6 = null;
    target.memoryBar = null;
    target.romBar = null;
    target.batterBar = null;
    target.memoryTv = null;
    target.romTv = null;
    target.batteryTv = null;
  }
}
