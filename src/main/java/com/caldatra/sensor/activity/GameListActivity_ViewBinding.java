/*
 * Connects GameListActivity's recyclerView and backBtn fields to their views by id, and clears
 * both again on unbind.
 */
package com.caldatra.sensor.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrovio.widget.color.ColorImageView;

import com.caldatra.sensor.R;

public class GameListActivity_ViewBinding implements Unbinder {
  public GameListActivity target;

  @UiThread
  public GameListActivity_ViewBinding(GameListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type; the quoted field
    // name appears in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ColorImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameListActivity target = this.target;
    // Unbinding twice throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.recyclerView = null;
    target.backBtn = null;
  }
}
