/*
 * Copies the views with ids `img`, `button1`, `button2` and `textView` from a layout root into
 * `PictureGreyActivity`'s public fields. `findRequiredViewAsType` fails if an id is missing or has
 * the wrong type. `unbind` nulls those four fields and drops the activity reference.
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

public class PictureGreyActivity_ViewBinding implements Unbinder {
  public PictureGreyActivity target;

  @UiThread
  public PictureGreyActivity_ViewBinding(PictureGreyActivity target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", MaterialButton.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", MaterialButton.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureGreyActivity target = this.target;
    // `this.target` is nulled on the first call, so a second `unbind` throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.button1 = null;
    target.button2 = null;
    target.textView = null;
  }
}
