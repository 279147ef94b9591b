/*
 * Connects EffectActivity's recyclerView field to the view with id recyclerView in the given root
 * view, and clears that field again on unbind.
 */
package com.caldatra.sensor.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldatra.sensor.R;

public class EffectActivity_ViewBinding implements Unbinder {
  public EffectActivity target;

  @UiThread
  public EffectActivity_ViewBinding(EffectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView; the
    // quoted field name goes into that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EffectActivity target = this.target;
    // unbind works once: target is nulled below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
