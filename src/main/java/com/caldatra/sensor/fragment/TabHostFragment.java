package com.caldatra.sensor.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.belrovio.widget.color.ColorTextViewBg;

import com.caldatra.sensor.R;
import com.caldatra.sensor.adapter.FragmentAdapter;
import com.caldatra.sensor.base.LazyLoadFragment;

import java.util.List;

/**
 * A bottom-bar page of the launcher: three tabs (typeTv1..3) over a pager of three child pages.
 * The subclasses name the pages; their X_ViewBinding fills the fields below.
 */
public abstract class TabHostFragment extends LazyLoadFragment {

    public ViewPager viewpager;
    public ColorTextViewBg typeTv1;
    public ColorTextViewBg typeTv2;
    public ColorTextViewBg typeTv3;
    public View rootView;

    /**
     * The three child pages, in tab order.
     */
    public abstract List<Fragment> getPages();

    /**
     * The three tab titles, in the same order as getPages.
     */
    public abstract List<String> getTitles();

    @Override
    public void initArguments() {

    }

    @Override
    public void initView2(View rootView, Bundle savedInstanceState) {
        this.rootView = rootView;
        ButterKnife.bind(this, rootView);
        List<String> titles = getTitles();
        typeTv1.setText(titles.get(0));
        typeTv2.setText(titles.get(1));
        typeTv3.setText(titles.get(2));
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(new FragmentAdapter(getChildFragmentManager(), getPages(), titles));
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(viewpager.getCurrentItem());
    }

    @Override
    public void initData() {

    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.type_tv1) {
            viewpager.setCurrentItem(0);
        } else if (id == R.id.type_tv2) {
            viewpager.setCurrentItem(1);
        } else if (id == R.id.type_tv3) {
            viewpager.setCurrentItem(2);
        }
    }

    /**
     * Marks the tab of the shown page in the theme colour and the other two as plain.
     */
    public void selectTab(int position) {
        typeTv1.resume(position == 0);
        typeTv2.resume(position == 1);
        typeTv3.resume(position == 2);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The theme may have changed in the theme settings, so the tabs are painted again.
        if (viewpager != null) {
            selectTab(viewpager.getCurrentItem());
        }
    }
}
