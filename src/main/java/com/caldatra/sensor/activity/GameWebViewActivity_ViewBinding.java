/*
 * Connects GameWebViewActivity's backBtn, rightBtn and titleTv fields to their views by id, and
 * clears all three again on unbind. webView and progressBar are not set here; the activity looks
 * them up itself.
 */
package com.caldatra.sensor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldatra.sensor.R;

public class GameWebViewActivity_ViewBinding implements Unbinder {
  public GameWebViewActivity target;

  @UiThread
  public GameWebViewActivity_ViewBinding(GameWebViewActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view's type differs from the field's type.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", Button.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameWebViewActivity target = this.target;
    // A repeat unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to these views.
    target.backBtn = null;
    target.rightBtn = null;
    target.titleTv = null;
  }
}
