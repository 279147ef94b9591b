/*
 * Gives TabHostFragment the second bottom-bar page's tabbed layout, three SevenFragment pages and
 * their titles.
 */
package com.caldatra.sensor.fragment;

import androidx.fragment.app.Fragment;

import com.caldatra.sensor.R;
import com.caldatra.sensor.fragment.third.SevenFragment;

import java.util.Arrays;
import java.util.List;

/**
 * Second bottom-bar page: picture and camera tools, developer tools and calculators, conversions.
 */
public class SecondFragment extends TabHostFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_host;
    }

    @Override
    public List<Fragment> getPages() {
        // The pages differ only by the argument 3, 4 or 5 and pair with getTitles by position, so
        // 开发计算 labels newInstance(4).
        return Arrays.asList(SevenFragment.newInstance(3), SevenFragment.newInstance(4), SevenFragment.newInstance(5));
    }

    @Override
    public List<String> getTitles() {
        return Arrays.asList("图片相机", "开发计算", "单位换算");
    }
}
