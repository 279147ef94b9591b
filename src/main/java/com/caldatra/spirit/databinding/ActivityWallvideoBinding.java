/*
 * Binds the wallvideo layout, whose LinearLayout root holds a RecyclerView; both are fixed in bind
 * and read back as fields.
 */
package com.caldatra.spirit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldatra.spirit.R;

/** The views of activity_wallvideo. */
public final class ActivityWallvideoBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;
  @NonNull
  public RecyclerView recyclerView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallvideoBinding bind(@NonNull View rootView) {
    ActivityWallvideoBinding binding = new ActivityWallvideoBinding();
    // Casting fails with ClassCastException when the inflated root is not a LinearLayout.
    binding.rootView = (LinearLayout) rootView;
    // The lookup is not checked, so a missing id leaves recyclerView null.
    binding.recyclerView = rootView.findViewById(R.id.recycler_view);
    return binding;
  }
}
