/*
 * ButterKnife binding for QRCodeActivityWithLogo: the constructor fills twelve view fields from
 * source by id, and unbind nulls the same twelve and drops target, so the instance cannot be
 * unbound twice.
 */
package com.caldatra.sensor.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldatra.sensor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class QRCodeActivityWithLogo_ViewBinding implements Unbinder {
  public QRCodeActivityWithLogo target;

  @UiThread
  public QRCodeActivityWithLogo_ViewBinding(QRCodeActivityWithLogo target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType fails, quoting the field description, when
    // the id is missing or the view is not of the given class.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.logo_card = Utils.findRequiredViewAsType(source, R.id.logo_card, "field 'logo_card'", MaterialCardView.class);
    target.bj = Utils.findRequiredViewAsType(source, R.id.bj, "field 'bj'", MaterialCardView.class);
    target.qj = Utils.findRequiredViewAsType(source, R.id.qj, "field 'qj'", MaterialCardView.class);
    target.bj1 = Utils.findRequiredViewAsType(source, R.id.bj_1, "field 'bj1'", MaterialCardView.class);
    target.qj1 = Utils.findRequiredViewAsType(source, R.id.qj_1, "field 'qj1'", MaterialCardView.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textField, "field 'textInputLayout'", TextInputLayout.class);
    target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'textInputEditText'", TextInputEditText.class);
    target.seekbar1 = Utils.findRequiredViewAsType(source, R.id.seekbar1, "field 'seekbar1'", DiscreteSeekBar.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
    // Field names do not match the ids here: xztp comes from qk_bj and tplj from qk_path, the
    // image-picker button and file-name label the activity wires up.
    target.xztp = Utils.findRequiredViewAsType(source, R.id.qk_bj, "field 'xztp'", MaterialButton.class);
    target.tplj = Utils.findRequiredViewAsType(source, R.id.qk_path, "field 'tplj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeActivityWithLogo target = this.target;
    // The target reference is nulled right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so activity code that reads them afterwards gets null.
    target.root = null;
    target.logo_card = null;
    target.bj = null;
    target.qj = null;
    target.bj1 = null;
    target.qj1 = null;
    target.textInputLayout = null;
    target.textInputEditText = null;
    target.seekbar1 = null;
    target.fab = null;
    target.xztp = null;
    target.tplj = null;
  }
}
