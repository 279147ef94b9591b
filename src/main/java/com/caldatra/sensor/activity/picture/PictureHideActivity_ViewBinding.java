/*
 * Copies the views with ids `button1`, `button2`, `fab`, `tp1`, `tp2` and `textView` from a layout
 * root into `PictureHideActivity`'s public fields. `findRequiredViewAsType` fails if any id is
 * missing or has the wrong type. `unbind` nulls all six fields and drops the activity reference.
 * The fields are null from then on, including the image views that `handleImg` reads its bitmaps
 * from.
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
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public class PictureHideActivity_ViewBinding implements Unbinder {
  public PictureHideActivity target;

  @UiThread
  public PictureHideActivity_ViewBinding(PictureHideActivity target, View source) {
    this.target = target;

    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", MaterialButton.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", MaterialButton.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
    target.tp1 = Utils.findRequiredViewAsType(source, R.id.tp1, "field 'tp1'", ImageView.class);
    target.tp2 = Utils.findRequiredViewAsType(source, R.id.tp2, "field 'tp2'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureHideActivity target = this.target;
    // `this.target` is nulled on the first call, so calling `unbind` twice throws rather than
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button1 = null;
    target.button2 = null;
    target.fab = null;
    target.tp1 = null;
    target.tp2 = null;
    target.textView = null;
  }
}
