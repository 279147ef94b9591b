/*
 * Connects PictureLowPolyActivity's six public view fields to views found by id under a root view,
 * and clears them again. The constructor assigns the fields. unbind nulls them and releases the
 * target.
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

public class PictureLowPolyActivity_ViewBinding implements Unbinder {
  public PictureLowPolyActivity target;

  @UiThread
  public PictureLowPolyActivity_ViewBinding(PictureLowPolyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks each view up by id and checks its type; the quoted field name
    // is used in its error message.
    target.img = Utils.findRequiredViewAsType(source, R.id.im_low_image, "field 'img'", ImageView.class);
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button_1, "field 'button1'", MaterialButton.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button_2, "field 'button2'", MaterialButton.class);
    target.button3 = Utils.findRequiredViewAsType(source, R.id.button_3, "field 'button3'", MaterialButton.class);
    target.seekbar1 = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekbar1'", DiscreteSeekBar.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureLowPolyActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.button1 = null;
    target.button2 = null;
    target.button3 = null;
    target.seekbar1 = null;
    target.textView = null;
  }
}
