/*
 * Binds ten views from a layout into fields of PictureWaterActivity and later clears them again.
 * The constructor looks up each view by id in the given source view and stores it, typed, in the
 * matching activity field. unbind then sets every one of those fields to null. The two calls are
 * meant to run in that order and once each, because a second unbind throws.
 */
package com.caldatra.sensor.activity.picture;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldatra.sensor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PictureWaterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, and that is how a repeated unbind is
   * detected.
   */
  public PictureWaterActivity activity;

  @UiThread
  public PictureWaterActivity_ViewBinding(PictureWaterActivity activity, View source) {
    this.activity = activity;

    // Each lookup searches source for the id and casts the view to the given class. The quoted
    // text only names the field in the error that is raised when the view is absent or of another
    // type.
    activity.xztp = Utils.findRequiredViewAsType(source, R.id.xztp, "field 'xztp'", MaterialButton.class);
    activity.ys = Utils.findRequiredViewAsType(source, R.id.ys, "field 'ys'", MaterialCardView.class);
    activity.ys1 = Utils.findRequiredViewAsType(source, R.id.ys1, "field 'ys1'", MaterialCardView.class);
    activity.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    activity.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", MaterialButtonToggleGroup.class);
    activity.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
    activity.textInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
    activity.seekbar1 = Utils.findRequiredViewAsType(source, R.id.seekbar1, "field 'seekbar1'", DiscreteSeekBar.class);
    activity.seekbar2 = Utils.findRequiredViewAsType(source, R.id.seekbar2, "field 'seekbar2'", DiscreteSeekBar.class);
    activity.seekbar3 = Utils.findRequiredViewAsType(source, R.id.seekbar3, "field 'seekbar3'", DiscreteSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is read and cleared before the fields are nulled, so a second call finds null
    // and throws instead of quietly doing nothing.
    PictureWaterActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulling the fields means the activity no longer holds the views of the layout it was bound
    // to.
    activity.xztp = null;
    activity.ys = null;
    activity.ys1 = null;
    activity.img = null;
    activity.toggle = null;
    activity.textInputLayout = null;
    activity.textInputEditText = null;
    activity.seekbar1 = null;
    activity.seekbar2 = null;
    activity.seekbar3 = null;
  }
}
