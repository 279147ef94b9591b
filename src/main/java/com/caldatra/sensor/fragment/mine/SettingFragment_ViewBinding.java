/*
 * Wires views found under the given root into SettingFragment's public fields. It also keeps the
 * ten clickable rows so that unbind can detach their listeners. Every lookup is required, so the
 * constructor only works once the fragment's layout is inflated. unbind nulls the same fields and
 * clears the target, so a second unbind throws.
 */
package com.caldatra.sensor.fragment.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrovio.widget.MarqueeAnimTextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.roger.match.library.MatchButton;
import com.youth.banner.Banner;

/**
 * Binds SettingFragment's banner, rows and labels to views under source, and sends a click on any
 * of the ten rows to onViewClicked. unbind reverses this, and only once.
 */
public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment target;
    /**
     * Filled in rowIds order by the constructor and walked by unbind to remove each listener. It
     * is null after unbind.
     */
    public View[] rowViews;

    @UiThread
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        this.target = target;
        target.banner = Utils.findRequiredViewAsType(source, 2131361954, "field 'banner'", Banner.class);
        target.appInfo = Utils.findRequiredViewAsType(source, 2131361928, "field 'appInfo'", MarqueeAnimTextView.class);
        target.settingIv = Utils.findRequiredViewAsType(source, 2131362887, "field 'settingIv'", ShapeableImageView.class);
        target.settingTv = Utils.findRequiredViewAsType(source, 2131362889, "field 'settingTv'", TextView.class);
        target.aboutIv = Utils.findRequiredViewAsType(source, 2131361849, "field 'aboutIv'", ShapeableImageView.class);
        target.aboutTv = Utils.findRequiredViewAsType(source, 2131361850, "field 'aboutTv'", TextView.class);
        target.storeIv = Utils.findRequiredViewAsType(source, 2131362980, "field 'storeIv'", ShapeableImageView.class);
        target.storeTv = Utils.findRequiredViewAsType(source, 2131362981, "field 'storeTv'", TextView.class);
        target.matchButton = Utils.findRequiredViewAsType(source, 2131362574, "field 'matchButton'", MatchButton.class);
        // Every row id goes to the same onViewClicked, which tells the rows apart by view id. The
        // first three entries also become the showImage fields below, so reordering this array
        // changes which row each field gets.
        int[] rowIds = {2131362901, 2131362903, 2131362904, 2131362905, 2131362906, 2131362907, 2131362908, 2131362909,
                2131362910, 2131362902};
        rowViews = new View[rowIds.length];
        for (int i = 0; i < rowIds.length; i++) {
            // This is a required lookup, so a missing row makes binding fail right here instead of
            // leaving a null in rowViews.
            View view = Utils.findRequiredView(source, rowIds[i], "method 'onViewClicked'");
            rowViews[i] = view;
            // ButterKnife's debouncing listener drops clicks that arrive while an earlier one is
            // still pending, so a fast double tap calls onViewClicked once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override // butterknife.internal.DebouncingOnClickListener
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
        // castView type-checks views already found above instead of looking them up again. Indexes
        // 0, 1 and 2 match the ids passed alongside them.
        target.showImage1 = Utils.castView(rowViews[0], 2131362901, "field 'showImage1'", LinearLayout.class);
        target.showImage2 = Utils.castView(rowViews[1], 2131362903, "field 'showImage2'", LinearLayout.class);
        target.showImage3 = Utils.castView(rowViews[2], 2131362904, "field 'showImage3'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        SettingFragment fragment = this.target;
        // A non-null target means the bindings are live. Clearing it first is what sends a second
        // call to the exception.
        if (fragment != null) {
            this.target = null;
            fragment.banner = null;
            fragment.appInfo = null;
            fragment.showImage1 = null;
            fragment.settingIv = null;
            fragment.settingTv = null;
            fragment.showImage3 = null;
            fragment.aboutIv = null;
            fragment.aboutTv = null;
            fragment.storeIv = null;
            fragment.storeTv = null;
            fragment.showImage2 = null;
            fragment.matchButton = null;
            for (View view : rowViews) {
                view.setOnClickListener(null);
            }
            rowViews = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
