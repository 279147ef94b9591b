/*
 * Minimal view binding that holds only a ConstraintLayout root; getRoot returns the public
 * rootView field, which is null until assigned.
 */
package com.caldatra.sensor.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 调色板
 */
public final class ActivityColorPictureBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
