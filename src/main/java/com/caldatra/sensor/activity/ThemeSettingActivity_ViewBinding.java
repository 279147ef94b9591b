/*
 * Binds ThemeSettingActivity's four views: the constructor finds the root layout, play icon, back
 * button and title by id in the source view, checks each type and stores it in the activity's
 * field. unbind() nulls those fields and the target, so a second call throws.
 */
package com.caldatra.sensor.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrovio.widget.color.ColorImageView;
import cn.belrovio.widget.color.ColorLinearLayoutCompat;
import cn.belrovio.widget.color.ColorTextView;

import com.caldatra.sensor.R;

public class ThemeSettingActivity_ViewBinding implements Unbinder {
  public ThemeSettingActivity target;

  @UiThread
  public ThemeSettingActivity_ViewBinding(ThemeSettingActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ColorLinearLayoutCompat.class);
    target.playIv = Utils.findRequiredViewAsType(source, R.id.play_iv, "field 'playIv'", ColorImageView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ColorImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", ColorTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind() fails at the null check.
    this.target = null;

    target.rootView = null;
    target.playIv = null;
    target.backBtn = null;
    target.titleTv = null;
  }
}
