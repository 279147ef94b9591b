/*
 * Connects WallpaperActivity's rv field to the RecyclerView with id rv under the given root, and
 * clears it again on unbind.
 */
package com.caldatra.sensor.photo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldatra.sensor.R;

public class WallpaperActivity_ViewBinding implements Unbinder {
  public WallpaperActivity target;

  @UiThread
  public WallpaperActivity_ViewBinding(WallpaperActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WallpaperActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
