/*
 * Binds four views of an activity's layout to its public fields by id, and clears them again. The
 * constructor fills the fields, and unbind may run only once.
 */
package com.caldatra.sensor.activity.tools;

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

public class PermissionListActivity_ViewBinding implements Unbinder {
  public PermissionListActivity target;

  @UiThread
  public PermissionListActivity_ViewBinding(PermissionListActivity target, View source) {
    this.target = target;

    // The field names differ from the layout ids here: the searchBtn view lands in rightBtn and
    // the sensorList view in recyclerView.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.searchBtn, "field 'rightBtn'", ColorTextViewBg.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.sensorList, "field 'recyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", CallbackEditText.class);
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.statusBar, "field 'statusBar'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionListActivity target = this.target;
    // The activity reference is nulled before the fields, so a second unbind finds null here and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightBtn = null;
    target.recyclerView = null;
    target.editText = null;
    target.statusBar = null;
  }
}
