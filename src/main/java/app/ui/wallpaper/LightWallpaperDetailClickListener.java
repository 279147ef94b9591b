/*
 * Handles a tap on an item in the wallpaper detail list. It passes the external-storage read and
 * write permission names to O0000Oo0 on a new O00000oo_2 built from the activity. The boolean
 * delivered to the callback registered through O000000o then either sends the tapped adapter item
 * to handleImage or shows a toast.
 */
package app.ui.wallpaper;

import lib.common.toast.ToastUtils;

import O0000O0o.O00000oO.O000000o.O000000o.O000000o.O00000oo.O00000oo_2;

import android.view.View;

import androidx.annotation.NonNull;

import com.caldatra.sensor.photo.LightWallpaperDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 壁纸详情里列表项点击回调：申请读写权限，获得后处理该项图片，否则提示需要权限。
 */
public class LightWallpaperDetailClickListener implements O00000oo_2 {

    public final LightWallpaperDetailActivity activity;

    public LightWallpaperDetailClickListener(LightWallpaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void O00000Oo(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // A new instance is created on every tap, so each tap starts its own request.
        O0000O0o.O0000oOo.O000000o.O00000oo_2 requester = new O0000O0o.O0000oOo.O000000o.O00000oo_2(activity);
        requester.O0000Oo0(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE")
                .O000000o(granted -> {
                    if (granted) {
                        // The item is looked up by position when the callback runs, not at the
                        // moment of the tap.
                        LightWallpaperDetailActivity.handleImage(activity, LightWallpaperDetailActivity.getAdapter(activity).getItem(position));
                    } else {
                        // No retry is made here; tapping again goes through the same request.
                        ToastUtils.show(LightWallpaperDetailActivity.getContext(activity), "图片操作需要读写权限");
                    }
                });
    }
}
