/*
 * Hosts a three-page tab screen of Base64, MD5 and SHA1 fragments in a ViewPager. onCreate sets up
 * the layout and the common toolbar pieces. setupTabs then builds the titles and fragments in
 * matching order and links the pager to the tab strip.
 */
package com.caldatra.sensor.activity.develop;

import com.caldatra.sensor.R;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.caldatra.sensor.adapter.FragmentAdapter;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.fragment.tanscoding.BASE64Fragment;
import com.caldatra.sensor.fragment.tanscoding.MD5Fragment;
import com.caldatra.sensor.fragment.tanscoding.SHA1Fragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class TranscodingActivity extends BaseActivity implements View.OnClickListener {
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.transcoding_activity_main);
        this.setupStatusBar();
        this.tabLayout = (TabLayout)this.findViewById(R.id.tabLayout);
        this.viewPager = (ViewPager)this.findViewById(R.id.viewPager);
        this.setupTitle();
        this.setupBackButton();
        this.setupFavoriteButton();
        this.setupTabs();
    }

    /**
     * Titles and fragments are paired by list index, so a new page needs an entry at the same
     * position in both lists.
     */
    public final void setupTabs() {
        List<String> titles = new ArrayList<>();
        titles.add("Base64");
        titles.add("MD5");
        titles.add("SHA1");
        this.tabLayout.addTab(this.tabLayout.newTab().setText(titles.get(0)));
        this.tabLayout.addTab(this.tabLayout.newTab().setText(titles.get(1)));
        this.tabLayout.addTab(this.tabLayout.newTab().setText(titles.get(2)));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new BASE64Fragment());
        fragments.add(new MD5Fragment());
        fragments.add(new SHA1Fragment());
        // The listener's callbacks are empty; tab and page syncing comes from setupWithViewPager
        // below.
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // A limit of 2 with three pages keeps every fragment alive while tabs switch, so their
        // contents survive.
        this.viewPager.setOffscreenPageLimit(2);
        FragmentAdapter adapter = new FragmentAdapter(this.getSupportFragmentManager(), fragments, titles);
        this.viewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tab strip from the adapter, replacing the three tabs
        // added above. It also keeps tab selection and page swipes in step.
        this.tabLayout.setupWithViewPager(this.viewPager);
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }
}
