/*
 * Connects the thirteen annotated view fields of LedScreenActivity to views in a layout and later
 * releases them. The constructor looks each one up by resource id in the source view and casts it
 * to the field's type, using the quoted field name in the error raised when a view is absent or of
 * the wrong type. unbind takes the target, clears this.target first so a second call throws, then
 * nulls every field.
 */
package com.caldatra.sensor.activity;

import android.view.View;
import android.widget.LinearLayout;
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

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class LedScreenActivity_ViewBinding implements Unbinder {
  public LedScreenActivity target;

  @UiThread
  public LedScreenActivity_ViewBinding(LedScreenActivity target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.sd = Utils.findRequiredViewAsType(source, R.id.sd, "field 'sd'", MaterialCardView.class);
    target.bj = Utils.findRequiredViewAsType(source, R.id.bj, "field 'bj'", MaterialCardView.class);
    target.wz = Utils.findRequiredViewAsType(source, R.id.wz, "field 'wz'", MaterialCardView.class);
    target.bj1 = Utils.findRequiredViewAsType(source, R.id.bj1, "field 'bj1'", MaterialCardView.class);
    target.wz1 = Utils.findRequiredViewAsType(source, R.id.wz1, "field 'wz1'", MaterialCardView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
    // The field name and the id differ here: textInputEditText is filled from R.id.editText, so
    // renaming either side means changing this lookup.
    target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'textInputEditText'", TextInputEditText.class);
    target.seekbar1 = Utils.findRequiredViewAsType(source, R.id.seekbar1, "field 'seekbar1'", DiscreteSeekBar.class);
    target.seekbar2 = Utils.findRequiredViewAsType(source, R.id.seekbar2, "field 'seekbar2'", DiscreteSeekBar.class);
    target.b1Tv = Utils.findRequiredViewAsType(source, R.id.b1Tv, "field 'b1Tv'", TextView.class);
    target.b2Tv = Utils.findRequiredViewAsType(source, R.id.b2Tv, "field 'b2Tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LedScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes unbind usable only once per binding, and nulling
    // the fields stops the activity holding its views after unbinding.
    this.target = null;

    target.root = null;
    target.sd = null;
    target.bj = null;
    target.wz = null;
    target.bj1 = null;
    target.wz1 = null;
    target.fab = null;
    target.textInputLayout = null;
    target.textInputEditText = null;
    target.seekbar1 = null;
    target.seekbar2 = null;
    target.b1Tv = null;
    target.b2Tv = null;
  }
}
