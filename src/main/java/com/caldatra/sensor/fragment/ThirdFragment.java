/*
 * Supplies TabHostFragment with the three pages of this bottom-bar tab and their titles, and uses
 * the shared tab-host layout. The host does the view binding, the pager setup and the tab
 * colouring.
 */
package com.caldatra.sensor.fragment;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.caldatra.sensor.R;
import com.caldatra.sensor.fragment.third.EightFragment;
import com.caldatra.sensor.fragment.third.GameFragment;
import com.caldatra.sensor.fragment.third.NineFragment;

import java.util.Arrays;
import java.util.List;

/**
 * Third bottom-bar page: the bundled games, the wiki pages and the other web tools.
 */
public class ThirdFragment extends TabHostFragment {

    public ConstraintLayout rootLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_host_normal;
    }

    @Override
    public List<Fragment> getPages() {
        // Keep this order in step with getTitles, since the host pairs page i with title i. Each
        // call builds fresh page instances.
        return Arrays.asList(new GameFragment(), new NineFragment(), new EightFragment());
    }

    @Override
    public List<String> getTitles() {
        return Arrays.asList("小游戏", "百科", "趣味");
    }
}
