/*
 * Minimal view binding whose root is a ColorLinearLayoutCompat; getRoot returns the public
 * rootView field, which is null until something assigns it.
 */
package com.caldatra.sensor.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.belrovio.widget.color.ColorLinearLayoutCompat;

/**
 * 电池管理
 */
public final class ActivityBatteryBinding implements ViewBinding {
  @NonNull
  public ColorLinearLayoutCompat rootView;

  @Override
  @NonNull
  public ColorLinearLayoutCompat getRoot() {
    return rootView;
  }
}
