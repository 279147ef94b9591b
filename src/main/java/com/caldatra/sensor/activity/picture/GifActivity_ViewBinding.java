/*
 * Binds five views of GifActivity, looking each up in the source view by a fixed id and expected
 * type and assigning it to the matching field. unbind clears those fields again.
 */
package com.caldatra.sensor.activity.picture;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class GifActivity_ViewBinding implements Unbinder {
  private GifActivity target;

  @UiThread
  public GifActivity_ViewBinding(GifActivity target, View source) {
    this.target = target;

    target.button1 = Utils.findRequiredViewAsType(source, 2131362047, "field 'button1'", MaterialButton.class);
    target.button2 = Utils.findRequiredViewAsType(source, 2131362048, "field 'button2'", MaterialButton.class);
    target.card = Utils.findRequiredViewAsType(source, 2131362065, "field 'card'", MaterialCardView.class);
    target.lj = Utils.findRequiredViewAsType(source, 2131362505, "field 'lj'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, 2131363046, "field 'textView'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GifActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button1 = null;
    target.button2 = null;
    target.card = null;
    target.lj = null;
    target.textView = null;
  }
}
