package com.caldatra.sensor.fragment;

import androidx.fragment.app.Fragment;

import com.caldatra.sensor.R;
import com.caldatra.sensor.fragment.mine.CalendarFragment;
import com.caldatra.sensor.fragment.mine.PhoneFragment;
import com.caldatra.sensor.fragment.mine.SettingFragment;

import java.util.Arrays;
import java.util.List;

/**
 * Last bottom-bar page: the calendar, the device panel and the settings. Its pager does not swipe,
 * so the calendar keeps its own swipes.
 */
public class MineFragment extends TabHostFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_host_normal;
    }

    @Override
    public List<Fragment> getPages() {
        return Arrays.asList(new CalendarFragment(), new PhoneFragment(), new SettingFragment());
    }

    @Override
    public List<String> getTitles() {
        return Arrays.asList("万年历", "本机信息", "设置");
    }
}
