/*
 * Puts the activity's three view fields, found in the inflated source view, in place, and clears
 * them again on unbind. The construct-then-unbind order is kept by the stored activity reference:
 * after unbind it is null, and a second unbind fails.
 */
package com.caldatra.sensor.photo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrovio.widget.color.ColorTextViewCircleBg;

import com.caldatra.sensor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LightWallpaperDetailActivity_ViewBinding implements Unbinder {
  public LightWallpaperDetailActivity activity;

  @UiThread
  public LightWallpaperDetailActivity_ViewBinding(LightWallpaperDetailActivity activity,
      View source) {
    this.activity = activity;
    // findRequiredViewAsType checks both the presence and the type of each view; the quoted field
    // name labels the error it raises when the view is missing.
    activity.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    activity.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    activity.changeBtn = Utils.findRequiredViewAsType(source, R.id.change_btn, "field 'changeBtn'", ColorTextViewCircleBg.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LightWallpaperDetailActivity activity = this.activity;
    // A second unbind call finds the reference already cleared and throws instead of silently
    // doing nothing.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.rv = null;
    activity.srl = null;
    activity.changeBtn = null;
  }
}
