/*
 * Butterknife binder for TenFragment. The constructor looks up the three background images, the
 * center image and the text switcher in the inflated view, and unbind sets all five fields back to
 * null.
 */
package com.caldatra.sensor.fragment.third;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldatra.sensor.R;
import com.google.android.material.imageview.ShapeableImageView;

public class TenFragment_ViewBinding implements Unbinder {
  public TenFragment target;

  @UiThread
  public TenFragment_ViewBinding(TenFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class. The message
    // names the field.
    target.bigBg = Utils.findRequiredViewAsType(source, R.id.big_bg, "field 'bigBg'", ImageView.class);
    target.middleBg = Utils.findRequiredViewAsType(source, R.id.middle_bg, "field 'middleBg'", ImageView.class);
    target.smallBg = Utils.findRequiredViewAsType(source, R.id.small_bg, "field 'smallBg'", ImageView.class);
    target.centerBg = Utils.findRequiredViewAsType(source, R.id.center_bg, "field 'centerBg'", ShapeableImageView.class);
    target.textSwitcher = Utils.findRequiredViewAsType(source, R.id.textSwitcher, "field 'textSwitcher'", TextSwitcher.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TenFragment target = this.target;
    // Nulling target before the fields means a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bigBg = null;
    target.middleBg = null;
    target.smallBg = null;
    target.centerBg = null;
    target.textSwitcher = null;
  }
}
