/*
 * Minimal view binding with only a LinearLayout root; getRoot returns the public rootView field,
 * null until assigned.
 */
package com.caldatra.sensor.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityCalcBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
