/*
 * Butterknife binder for NineFragment. The constructor assigns the fragment's recyclerView from
 * the given view, and unbind resets it to null.
 */
package com.caldatra.sensor.fragment.third;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldatra.sensor.R;

public class NineFragment_ViewBinding implements Unbinder {
  public NineFragment target;

  @UiThread
  public NineFragment_ViewBinding(NineFragment target, View source) {
    this.target = target;

    // A missing view with this id raises an error that names the quoted field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NineFragment target = this.target;
    // Guards against unbinding twice, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
