/*
 * Looks up the views with ids rv and srl in the given source view and stores them in
 * WallpaperDetailActivity's fields. unbind sets both fields and the stored target back to null.
 */
package com.caldatra.sensor.photo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldatra.sensor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WallpaperDetailActivity_ViewBinding implements Unbinder {
	public WallpaperDetailActivity target;
	
	@UiThread
	public WallpaperDetailActivity_ViewBinding(WallpaperDetailActivity target, View source) {
		this.target = target;
		
		target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
		target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
	}
	
	@Override
	@CallSuper
	public void unbind() {
		WallpaperDetailActivity target = this.target;
		// A second call to unbind throws, because the first call already cleared the target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.rv = null;
		target.srl = null;
	}
}
