/*
 * Connects four view fields of LuckyWheelActivity to views found by id in the source view, casting
 * each to its declared type, and clears them all in unbind, which throws if the binding was
 * already cleared.
 */
package com.caldatra.sensor.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrovio.widget.tools.LuckPanLayout;
import cn.belrovio.widget.tools.RotatePan;

import com.caldatra.sensor.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public class LuckyWheelActivity_ViewBinding implements Unbinder {
  public LuckyWheelActivity target;

  @UiThread
  public LuckyWheelActivity_ViewBinding(LuckyWheelActivity target, View source) {
    this.target = target;

    // The luckPanLayout field is filled from R.id.luckPan, so the id and the field name do not
    // match one-to-one.
    target.luckPanLayout = Utils.findRequiredViewAsType(source, R.id.luckPan, "field 'luckPanLayout'", LuckPanLayout.class);
    target.rotatePan = Utils.findRequiredViewAsType(source, R.id.rotatePan, "field 'rotatePan'", RotatePan.class);
    target.go = Utils.findRequiredViewAsType(source, R.id.go, "field 'go'", ImageView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyWheelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first is what makes a repeated unbind fail instead of silently
    // clearing nothing.
    this.target = null;

    target.luckPanLayout = null;
    target.rotatePan = null;
    target.go = null;
    target.fab = null;
  }
}
