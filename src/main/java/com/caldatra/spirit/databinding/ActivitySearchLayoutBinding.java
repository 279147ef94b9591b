/*
 * Abstract search-screen binding base; its constructor passes a null component, a null root and
 * zero observed fields.
 */
package com.caldatra.spirit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySearchLayoutBinding extends ViewDataBinding {

  protected ActivitySearchLayoutBinding() {
    super((Object) null, (View) null, 0);
  }
}
