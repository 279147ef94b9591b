/*
 * Binds the wallvideo detail layout: a LinearLayout root holding a SmartRefreshLayout and a
 * RecyclerView, found once by id in bind and then read as fields.
 */
package com.caldatra.spirit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldatra.spirit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** The views of activity_wallvideo_detail. */
public final class ActivityWallvideoDetailBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;
  /**
   * The pull-to-refresh container from the SmartRefresh library; it is looked up on its own,
   * independent of recyclerView.
   */
  @NonNull
  public SmartRefreshLayout refreshLayout;
  @NonNull
  public RecyclerView recyclerView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallvideoDetailBinding bind(@NonNull View rootView) {
    ActivityWallvideoDetailBinding binding = new ActivityWallvideoDetailBinding();
    // The cast throws ClassCastException unless the given root is a LinearLayout.
    binding.rootView = (LinearLayout) rootView;
    binding.refreshLayout = rootView.findViewById(R.id.refresh_layout);
    // Both lookups search the whole tree under the root, so neither depends on how the two views
    // are nested.
    binding.recyclerView = rootView.findViewById(R.id.recycler_view);
    return binding;
  }
}
