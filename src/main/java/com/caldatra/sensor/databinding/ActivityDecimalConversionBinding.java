/*
 * Minimal view binding with only a LinearLayout root; getRoot hands back the public rootView
 * field, which is null until assigned.
 */
package com.caldatra.sensor.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 进制转换
 */
public final class ActivityDecimalConversionBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
