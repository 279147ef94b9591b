/*
 * Connects a RubbishActivity's view fields to the views in its layout, and later clears them. The
 * constructor looks up each view by id under the given source view and assigns it to the matching
 * field on the activity. unbind nulls the same seven fields and drops the target, and it can
 * succeed only once per binding object.
 */
package com.caldatra.sensor.activity.normal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldatra.sensor.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class RubbishActivity_ViewBinding implements Unbinder {
  public RubbishActivity target;

  @UiThread
  public RubbishActivity_ViewBinding(RubbishActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing under source or the view is not of
    // the stated class, so the layout must contain all seven ids.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
    target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
    target.textview1 = Utils.findRequiredViewAsType(source, R.id.textview1, "field 'textview1'", TextView.class);
    target.textview2 = Utils.findRequiredViewAsType(source, R.id.textview2, "field 'textview2'", TextView.class);
    target.cardview1 = Utils.findRequiredViewAsType(source, R.id.cardview1, "field 'cardview1'", MaterialCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RubbishActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so even if a later step fails this
    // binding cannot be unbound again.
    this.target = null;

    target.root = null;
    target.textInputLayout = null;
    target.textInputEditText = null;
    target.fab = null;
    target.textview1 = null;
    target.textview2 = null;
    target.cardview1 = null;
  }
}
