/*
 * View binding for the avatar screen. The static bind method takes an already inflated root and
 * finds a TabLayout and a ViewPager2 by id. It returns them together with the root in a new
 * instance, and getRoot hands that root back.
 */
package com.caldatra.sensor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.caldatra.sensor.R;
import com.google.android.material.tabs.TabLayout;

/**
 * 头像
 */
public final class ActivityAvatarBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public TabLayout tabLayout;

  @NonNull
  public ViewPager2 viewPager;

  /** The binding of an inflated activity_avatar layout, whose root is given. */
  @NonNull
  public static ActivityAvatarBinding bind(@NonNull View rootView) {
    ActivityAvatarBinding binding = new ActivityAvatarBinding();
    // The cast throws ClassCastException unless the root is a ConstraintLayout; each lookup below
    // yields null if its id is absent from the layout.
    binding.rootView = (ConstraintLayout) rootView;
    binding.tabLayout = rootView.findViewById(R.id.tabs);
    binding.viewPager = rootView.findViewById(R.id.view_pager);
    return binding;
  }
}
