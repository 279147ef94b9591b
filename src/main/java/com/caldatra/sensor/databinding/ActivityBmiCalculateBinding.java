/*
 * Minimal view binding with only a LinearLayout root; getRoot returns the public rootView field,
 * which is null until assigned.
 */
package com.caldatra.sensor.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * BMI计算器
 */
public final class ActivityBmiCalculateBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
