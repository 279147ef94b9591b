/*
 * Binds SoundCleanActivity's four annotated view fields by id and clears them again on unbind.
 */
package com.caldatra.sensor.activity.sensor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldatra.sensor.R;

public class SoundCleanActivity_ViewBinding implements Unbinder {
  public SoundCleanActivity target;

  @UiThread
  public SoundCleanActivity_ViewBinding(SoundCleanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.addBtn, "field 'addBtn'", ImageView.class);
    target.reduceBtn = Utils.findRequiredViewAsType(source, R.id.reduceBtn, "field 'reduceBtn'", ImageView.class);
    target.center = Utils.findRequiredViewAsType(source, R.id.center, "field 'center'", TextView.class);
    target.showTv = Utils.findRequiredViewAsType(source, R.id.tv_clean, "field 'showTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoundCleanActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what makes the delayed showTv check in SoundCleanActivity see null.
    target.addBtn = null;
    target.reduceBtn = null;
    target.center = null;
    target.showTv = null;
  }
}
