/*
 * Butterknife binder for GameFragment. The constructor looks up the custom recycler view in the
 * inflated layout, and unbind clears it.
 */
package com.caldatra.sensor.fragment.third;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrovio.widget.CustomRecyclerView;

import com.caldatra.sensor.R;

public class GameFragment_ViewBinding implements Unbinder {
  public GameFragment target;

  @UiThread
  public GameFragment_ViewBinding(GameFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a CustomRecyclerView, and the message names
    // the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameFragment target = this.target;
    // A second unbind call fails here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
