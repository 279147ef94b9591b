/*
 * Binds and unbinds the text view of HelpBookActivity: the constructor finds R.id.textView in the
 * given root view, casts it to TextView and stores it in the activity's field, and unbind clears
 * that field once, throwing if called again.
 */
package com.caldatra.sensor.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldatra.sensor.R;

public class HelpBookActivity_ViewBinding implements Unbinder {
  public HelpBookActivity target;

  @UiThread
  public HelpBookActivity_ViewBinding(HelpBookActivity target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
