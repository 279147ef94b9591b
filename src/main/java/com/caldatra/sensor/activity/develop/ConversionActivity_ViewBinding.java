/*
 * Connects ConversionActivity's four input layouts and four edit texts to views under a source
 * view, pairing layout N with edit text N by id, and later releases them. The constructor fills
 * every field in a fixed order, and a missing id or a view of another type makes the lookup throw,
 * so the layout must contain all eight views. unbind drops its own reference to the target first,
 * then nulls each field so the activity no longer holds the views.
 */
package com.caldatra.sensor.activity.develop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldatra.sensor.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ConversionActivity_ViewBinding implements Unbinder {
  public ConversionActivity target;

  @UiThread
  public ConversionActivity_ViewBinding(ConversionActivity target, View source) {
    this.target = target;

    // Each lookup passes the field name so that a thrown message says which binding failed.
    target.textInputLayout1 = Utils.findRequiredViewAsType(source, R.id.textInputLayout1, "field 'textInputLayout1'", TextInputLayout.class);
    target.textInputEditText1 = Utils.findRequiredViewAsType(source, R.id.textInputEditText1, "field 'textInputEditText1'", TextInputEditText.class);
    target.textInputLayout2 = Utils.findRequiredViewAsType(source, R.id.textInputLayout2, "field 'textInputLayout2'", TextInputLayout.class);
    target.textInputEditText2 = Utils.findRequiredViewAsType(source, R.id.textInputEditText2, "field 'textInputEditText2'", TextInputEditText.class);
    target.textInputLayout3 = Utils.findRequiredViewAsType(source, R.id.textInputLayout3, "field 'textInputLayout3'", TextInputLayout.class);
    target.textInputEditText3 = Utils.findRequiredViewAsType(source, R.id.textInputEditText3, "field 'textInputEditText3'", TextInputEditText.class);
    target.textInputLayout4 = Utils.findRequiredViewAsType(source, R.id.textInputLayout4, "field 'textInputLayout4'", TextInputLayout.class);
    target.textInputEditText4 = Utils.findRequiredViewAsType(source, R.id.textInputEditText4, "field 'textInputEditText4'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversionActivity target = this.target;
    // Checking before clearing makes a repeated unbind fail loudly instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textInputLayout1 = null;
    target.textInputEditText1 = null;
    target.textInputLayout2 = null;
    target.textInputEditText2 = null;
    target.textInputLayout3 = null;
    target.textInputEditText3 = null;
    target.textInputLayout4 = null;
    target.textInputEditText4 = null;
  }
}
