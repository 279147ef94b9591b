/*
 * Abstract compass-screen binding base that exposes the binding of the included title-and-collect
 * layout; its constructor passes a null component, a null root and zero observed fields.
 */
package com.caldatra.spirit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caldatra.base.databinding.CommonTitleCollectLayoutBinding;

public abstract class ActivityThirdCompassBinding extends ViewDataBinding {
  @NonNull
  public CommonTitleCollectLayoutBinding commonTitleCollectLayout;

  protected ActivityThirdCompassBinding() {
    super((Object) null, (View) null, 0);
  }
}
