/*
 * Fills AppStoreActivity's three view fields from the given root view and clears them again on
 * unbind. The constructor looks up each id and casts the view to the field's type with
 * Utils.findRequiredViewAsType. unbind works only once, because it drops the activity reference
 * that it checks first.
 */
package com.caldatra.sensor.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrovio.widget.color.ColorImageView;

import com.caldatra.sensor.R;

public class AppStoreActivity_ViewBinding implements Unbinder {
    public AppStoreActivity activity;

    @UiThread
    public AppStoreActivity_ViewBinding(AppStoreActivity appStoreActivity, View source) {
        this.activity = appStoreActivity;
        appStoreActivity.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.recyclerView,
                "field 'recyclerView'",
                RecyclerView.class);
        appStoreActivity.titleView = Utils.findRequiredViewAsType(source,
                R.id.titleTv,
                "field 'titleView'",
                TextView.class);
        appStoreActivity.backBtn = Utils.findRequiredViewAsType(source,
                R.id.backBtn,
                "field 'backBtn'",
                ColorImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppStoreActivity appStoreActivity = this.activity;
        if (appStoreActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the reference before clearing the fields marks the binding as cleared, so any
        // second unbind throws.
        this.activity = null;
        appStoreActivity.recyclerView = null;
        appStoreActivity.titleView = null;
        appStoreActivity.backBtn = null;
    }
}
