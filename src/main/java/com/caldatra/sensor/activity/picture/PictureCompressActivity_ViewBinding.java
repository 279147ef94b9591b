/*
 * Butter Knife view binding for PictureCompressActivity: the constructor finds six views under the
 * source view and writes them into the activity's fields, and unbind writes null back into the
 * same fields. The constructor must run on the UI thread before any field is used, and unbind ends
 * the binding for good.
 */
package com.caldatra.sensor.activity.picture;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldatra.sensor.R;
import com.google.android.material.button.MaterialButton;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PictureCompressActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  public PictureCompressActivity target;

  @UiThread
  public PictureCompressActivity_ViewBinding(PictureCompressActivity target, View source) {
    this.target = target;

    // Each id must exist in the layout with the given type. The string names the field in the
    // error message.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.seekbar1 = Utils.findRequiredViewAsType(source, R.id.seekbar1, "field 'seekbar1'", DiscreteSeekBar.class);
    target.sizeText = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'sizeText'", TextView.class);
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", MaterialButton.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", MaterialButton.class);
    // The field named textView holds a MaterialButton, so the view with id textView must be one.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureCompressActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views so they don't outlive the binding.
    target.img = null;
    target.seekbar1 = null;
    target.sizeText = null;
    target.button1 = null;
    target.button2 = null;
    target.textView = null;
  }
}
