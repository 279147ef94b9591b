/*
 * Fills TabHostFragment's hooks for the first bottom-bar page: the tabbed layout, three pages and
 * their titles, matched by position.
 */
package com.caldatra.sensor.fragment;

import androidx.fragment.app.Fragment;

import com.caldatra.sensor.R;
import com.caldatra.sensor.fragment.main.MineIndexFragment;
import com.caldatra.sensor.fragment.third.SevenFragment;

import java.util.Arrays;
import java.util.List;

/**
 * First bottom-bar page: My Tools, the sensors and the everyday tools.
 */
public class MainFragment extends TabHostFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_host;
    }

    @Override
    public List<Fragment> getPages() {
        // Builds new fragments on each call; order must match getTitles, so 传感器 labels
        // newInstance(1).
        return Arrays.asList(new MineIndexFragment(), SevenFragment.newInstance(1), SevenFragment.newInstance(2));
    }

    @Override
    public List<String> getTitles() {
        return Arrays.asList("我的工具", "传感器", "实用工具");
    }
}
