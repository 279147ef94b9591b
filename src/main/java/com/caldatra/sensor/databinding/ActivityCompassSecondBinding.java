/*
 * Minimal view binding whose root is a LinearLayoutCompat; getRoot returns the public rootView
 * field, which is null until something assigns it.
 */
package com.caldatra.sensor.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * 另一种指南针界面
 */
public final class ActivityCompassSecondBinding implements ViewBinding {
  @NonNull
  public LinearLayoutCompat rootView;

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
