/*
 * Connects PicturePixelActivity's @BindView fields to views found by id under the source view, and
 * clears them on unbind. ButterKnife.bind(activity) reaches this class by its name.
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

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PicturePixelActivity_ViewBinding implements Unbinder {
  public PicturePixelActivity target;

  @UiThread
  public PicturePixelActivity_ViewBinding(PicturePixelActivity target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.seekbar1 = Utils.findRequiredViewAsType(source, R.id.seekbar1, "field 'seekbar1'", DiscreteSeekBar.class);
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", MaterialButton.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicturePixelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.seekbar1 = null;
    target.button1 = null;
    target.button2 = null;
  }
}
