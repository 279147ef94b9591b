/*
 * Binds the SearchActivity's four view fields: the constructor finds each id in the source view,
 * checks its type and stores it in the activity's public field. unbind() nulls those fields and
 * drops the target, so the binder can be unbound only once.
 */
package com.caldatra.sensor.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrovio.widget.CallbackEditText;
import cn.belrovio.widget.color.ColorTextViewBg;

import com.caldatra.sensor.R;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view has a different type.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_button, "field 'rightBtn'", ColorTextViewBg.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'recyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'editText'", CallbackEditText.class);
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind() finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightBtn = null;
    target.recyclerView = null;
    target.editText = null;
    target.statusBar = null;
  }
}
