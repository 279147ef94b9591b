/*
 * Minimal view binding with only a ConstraintLayout root; getRoot hands back the public rootView
 * field, which is null until assigned.
 */
package com.caldatra.sensor.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityCaculateRatesBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
