/*
 * Fills the seven fields of Base64Activity, the input field and its layout, the two buttons, the
 * result view, the result card and the copy card, from a view tree, and clears them in unbind. The
 * constructor must run before the activity reads those fields. Each binding holds its target only
 * until unbind, which may be called once. After that the fields are null again.
 */
package com.caldatra.sensor.activity.develop;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class Base64Activity_ViewBinding implements Unbinder {
  public Base64Activity target;

  @UiThread
  public Base64Activity_ViewBinding(Base64Activity target, View source) {
    this.target = target;

    // Each lookup fails when the view is missing or has an unexpected type, so an incomplete
    // layout stops the binding at the first absent field instead of leaving later fields null.
    target.textInputLayout = Utils.findRequiredViewAsType(source, 2131363037, "field 'textInputLayout'", TextInputLayout.class);
    target.textInputEditText = Utils.findRequiredViewAsType(source, 2131363032, "field 'textInputEditText'", TextInputEditText.class);
    target.button1 = Utils.findRequiredViewAsType(source, 2131362047, "field 'button1'", MaterialButton.class);
    target.button2 = Utils.findRequiredViewAsType(source, 2131362048, "field 'button2'", MaterialButton.class);
    target.textView = Utils.findRequiredViewAsType(source, 2131363046, "field 'textView'", AutoCompleteTextView.class);
    target.card = Utils.findRequiredViewAsType(source, 2131362065, "field 'card'", MaterialCardView.class);
    target.copy = Utils.findRequiredViewAsType(source, 2131362154, "field 'copy'", MaterialCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Base64Activity target = this.target;
    // The target reference doubles as the bound flag; a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so using them after unbind
    // fails.
    target.textInputLayout = null;
    target.textInputEditText = null;
    target.button1 = null;
    target.button2 = null;
    target.textView = null;
    target.card = null;
    target.copy = null;
  }
}
