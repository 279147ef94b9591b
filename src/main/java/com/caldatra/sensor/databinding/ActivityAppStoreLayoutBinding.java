/*
 * Minimal view binding whose root is a ColorConstraintLayout; getRoot returns the public rootView
 * field, which is null until something assigns it.
 */
package com.caldatra.sensor.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.belrovio.widget.color.ColorConstraintLayout;

/**
 * 应用商店
 */
public final class ActivityAppStoreLayoutBinding implements ViewBinding {
  @NonNull
  public ColorConstraintLayout rootView;

  @Override
  @NonNull
  public ColorConstraintLayout getRoot() {
    return rootView;
  }
}
