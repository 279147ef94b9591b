/*
 * Holds the views of the video-wallpaper layout, each looked up once by id in bind, so callers
 * reach them as fields instead of searching the tree again. getRoot hands back the view the
 * binding was made from.
 */
package com.caldatra.spirit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.caldatra.spirit.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/** The views of activity_video_wallpaper. */
public final class ActivityVideoWallpaperBinding implements ViewBinding {
  /**
   * The exact view passed to bind; the cast in bind throws ClassCastException if that view is not
   * a LinearLayout.
   */
  @NonNull
  public LinearLayout rootView;
  @NonNull
  public MaterialButtonToggleGroup toggleGroup;
  @NonNull
  public LinearLayout pathLayout;
  @NonNull
  public TextView pathText;
  @NonNull
  public MaterialButton selectButton;
  @NonNull
  public MaterialButton setButton;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoWallpaperBinding bind(@NonNull View rootView) {
    ActivityVideoWallpaperBinding binding = new ActivityVideoWallpaperBinding();
    binding.rootView = (LinearLayout) rootView;
    // Each lookup searches under the root by id and is not checked here, so an id missing from the
    // layout leaves its field null despite the annotation.
    binding.toggleGroup = rootView.findViewById(R.id.toggle_group);
    binding.pathLayout = rootView.findViewById(R.id.path_layout);
    binding.pathText = rootView.findViewById(R.id.path_text);
    binding.selectButton = rootView.findViewById(R.id.select_button);
    binding.setButton = rootView.findViewById(R.id.set_button);
    return binding;
  }
}
