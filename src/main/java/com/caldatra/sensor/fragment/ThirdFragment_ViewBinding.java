/*
 * Wires a ThirdFragment to views found in a layout and sends their clicks back to it. The
 * constructor sets the fragment's NormalViewPager, three ColorTextViewBg fields and root
 * ConstraintLayout, and gives each text view a click listener while keeping those views in its own
 * fields. unbind clears both sides, so the constructor must have run first, and unbind may run
 * only once.
 */
package com.caldatra.sensor.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belrovio.viewpager.NormalViewPager;
import cn.belrovio.widget.color.ColorTextViewBg;

import com.caldatra.sensor.R;

public class ThirdFragment_ViewBinding implements Unbinder {
    public ThirdFragment target;
    public View typeTv1View;
    public View typeTv2View;
    public View typeTv3View;

    @UiThread
    public ThirdFragment_ViewBinding(final ThirdFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if source
        // lacks this id or the view is not a NormalViewPager.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NormalViewPager.class);
        View view = Utils.findRequiredView(source, R.id.type_tv1, "field 'typeTv1' and method 'onViewClicked'");
        target.typeTv1 = Utils.castView(view, R.id.type_tv1, "field 'typeTv1'", ColorTextViewBg.class);
        // Kept so unbind can remove the listener, which holds the fragment through the captured
        // target.
        this.typeTv1View = view;
        // Repeat clicks that land before the debouncer's main-thread re-enable post runs are
        // dropped; all three views share onViewClicked, which must tell them apart by v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.type_tv2, "field 'typeTv2' and method 'onViewClicked'");
        target.typeTv2 = Utils.castView(view2, R.id.type_tv2, "field 'typeTv2'", ColorTextViewBg.class);
        this.typeTv2View = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.type_tv3, "field 'typeTv3' and method 'onViewClicked'");
        target.typeTv3 = Utils.castView(view3, R.id.type_tv3, "field 'typeTv3'", ColorTextViewBg.class);
        this.typeTv3View = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The root layout is looked up after the listeners are attached, gets no click handler of
        // its own, and is cleared in unbind with the other fragment fields.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ThirdFragment fragment = this.target;
        if (fragment != null) {
            // Nulling target first makes any later unbind call reach the exception below.
            this.target = null;
            fragment.viewpager = null;
            fragment.typeTv1 = null;
            fragment.typeTv2 = null;
            fragment.typeTv3 = null;
            fragment.rootLayout = null;
            // Removing each listener drops the last reference these views hold to the fragment.
            this.typeTv1View.setOnClickListener(null);
            this.typeTv1View = null;
            this.typeTv2View.setOnClickListener(null);
            this.typeTv2View = null;
            this.typeTv3View.setOnClickListener(null);
            this.typeTv3View = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
