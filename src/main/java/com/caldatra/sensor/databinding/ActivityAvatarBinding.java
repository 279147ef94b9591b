package com.caldatra.sensor.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 头像
 */
public final class ActivityAvatarBinding implements ViewBinding {
  /**
   * getRoot returns whatever was last assigned here, null before that.
   */
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
