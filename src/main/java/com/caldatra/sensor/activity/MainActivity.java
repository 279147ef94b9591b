package com.caldatra.sensor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.caldatra.sensor.R;
import com.caldatra.sensor.adapter.FragmentAdapter;
import com.caldatra.sensor.base.BaseNoSensorActivity;
import com.caldatra.sensor.fragment.MainFragment;
import com.caldatra.sensor.fragment.MineFragment;
import com.caldatra.sensor.fragment.SecondFragment;
import com.caldatra.sensor.fragment.ThirdFragment;

import java.util.Arrays;
import java.util.List;

/**
 * The launcher: four bottom tabs (common tools, pictures and development, fun, mine) over a pager
 * of MainFragment, SecondFragment, ThirdFragment and MineFragment, and a search button in the
 * title bar that opens SearchActivity.
 */
public class MainActivity extends BaseNoSensorActivity {

    public ViewPager viewPager;
    public TextView[] tabViews;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ((TextView) findViewById(R.id.title)).setText(R.string.app_name);
        findViewById(R.id.main_search).setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction("SearchActivity");
            startActivity(intent);
        });

        List<Fragment> fragments = Arrays.asList(new MainFragment(), new SecondFragment(), new ThirdFragment(), new MineFragment());
        List<String> titles = Arrays.asList("常用", "图片开发", "娱乐", "我的");
        viewPager = findViewById(R.id.main_viewpager);
        // All four pages stay alive, so switching tabs keeps each page where the user left it.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, titles));
        tabViews = new TextView[]{findViewById(R.id.main_tab1), findViewById(R.id.main_tab2),
                findViewById(R.id.main_tab3), findViewById(R.id.main_tab4)};
        for (int i = 0; i < tabViews.length; i++) {
            final int index = i;
            tabViews[i].setText(titles.get(i));
            tabViews[i].setOnClickListener(v -> viewPager.setCurrentItem(index, false));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(0);
    }

    public final void selectTab(int position) {
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setTextColor(ContextCompat.getColor(this, i == position ? R.color.colorPrimary : R.color.main_tab_normal));
        }
    }
}
