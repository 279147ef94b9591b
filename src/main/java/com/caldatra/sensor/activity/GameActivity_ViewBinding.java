/*
 * Connects GameActivity's recyclerView field to the CustomRecyclerView with id recyclerView, and
 * clears it again on unbind.
 */
package com.caldatra.sensor.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrovio.widget.CustomRecyclerView;

import com.caldatra.sensor.R;

public class GameActivity_ViewBinding implements Unbinder {
  public GameActivity target;

  @UiThread
  public GameActivity_ViewBinding(GameActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a CustomRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameActivity target = this.target;
    // Guards against unbinding twice: target is nulled below, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
