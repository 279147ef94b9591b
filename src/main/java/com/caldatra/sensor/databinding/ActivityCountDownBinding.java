/*
 * Minimal view binding with only a ConstraintLayout root; getRoot hands back the public rootView
 * field, which is null until something assigns it.
 */
package com.caldatra.sensor.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 倒计时
 */
public final class ActivityCountDownBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
