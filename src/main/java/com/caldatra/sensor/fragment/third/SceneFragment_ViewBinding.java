/*
 * Looks up a SceneFragment's scene list and total-scene title views in a source view and assigns
 * them to the fragment, then nulls them and its own target on unbind.
 */
package com.caldatra.sensor.fragment.third;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrovio.widget.color.ColorTextView;

import com.caldatra.sensor.R;

public class SceneFragment_ViewBinding implements Unbinder {
  public SceneFragment target;

  @UiThread
  public SceneFragment_ViewBinding(SceneFragment target, View source) {
    this.target = target;

    // The quoted field description is used in the error raised when the id is absent or the view
    // has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_scene, "field 'recyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_total_scene, "field 'titleTv'", ColorTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind call fail at the check above.
    this.target = null;

    target.recyclerView = null;
    target.titleTv = null;
  }
}
