/*
 * Binds the six view fields of IdCardCheckActivity to views found by id under a source view, and
 * clears them again on unbind. The constructor relies on findRequiredViewAsType, which fails when
 * an id is missing or has the wrong class. unbind can succeed only once, because it empties target
 * on the first call.
 */
package com.caldatra.sensor.activity.tools;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldatra.sensor.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class IdCardCheckActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity; a null value here is what marks the bindings as already
   * cleared.
   */
  public IdCardCheckActivity target;

  @UiThread
  public IdCardCheckActivity_ViewBinding(IdCardCheckActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to be of the given class; the quoted text names
    // the field in the error raised otherwise.
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
    target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", AutoCompleteTextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);
    target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", MaterialCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdCardCheckActivity target = this.target;
    // A second call throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is emptied before the fields are nulled, so any later unbind fails the check above.
    this.target = null;

    target.textInputLayout = null;
    target.textInputEditText = null;
    target.fab = null;
    target.textView = null;
    target.card = null;
    target.copy = null;
  }
}
