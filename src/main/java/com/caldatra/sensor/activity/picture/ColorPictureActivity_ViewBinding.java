/*
 * Connects a ColorPictureActivity's five view fields to the views in its layout, and later clears
 * them. The constructor finds each required view by id and type under source and assigns it.
 * unbind nulls the same fields and drops the target, and it throws if called a second time.
 */
package com.caldatra.sensor.activity.picture;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldatra.sensor.R;
import com.google.android.material.card.MaterialCardView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class ColorPictureActivity_ViewBinding implements Unbinder {
  public ColorPictureActivity target;

  @UiThread
  public ColorPictureActivity_ViewBinding(ColorPictureActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is another type, so the layout must define all five
    // views.
    target.ys = Utils.findRequiredViewAsType(source, R.id.ys, "field 'ys'", MaterialCardView.class);
    target.ys1 = Utils.findRequiredViewAsType(source, R.id.ys1, "field 'ys1'", MaterialCardView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.seekbar1 = Utils.findRequiredViewAsType(source, R.id.seekbar1, "field 'seekbar1'", DiscreteSeekBar.class);
    target.seekbar2 = Utils.findRequiredViewAsType(source, R.id.seekbar2, "field 'seekbar2'", DiscreteSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorPictureActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear fields that may have been bound
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ys = null;
    target.ys1 = null;
    target.img = null;
    target.seekbar1 = null;
    target.seekbar2 = null;
  }
}
