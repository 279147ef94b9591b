/*
 * Builds the avatar browser with one ViewPager2 page per category. Each page is a Txdq5Fragment
 * given that category's list-page address, and the tab strip is labelled from titles.
 */
package com.caldatra.sensor.photo;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.photo.fragment.Txdq5Fragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * 头像大全：每个分类一页，页内是该分类的头像专辑，点开进入 AvatarDetailActivity。
 */
public class AvatarActivity extends BaseActivity {

    public TabLayout tabs;
    public ViewPager2 viewPager;

    /**
     * Parallel to urls: tab i shows titles[i] and loads urls[i], so both arrays need the same
     * length and order.
     */
    public String[] titles = {"情侣", "男生", "女生", "卡通动漫", "风景静物", "微信"};
    // 各分类的列表页，地址的站点与 Txdq5Callback 拼接专辑地址用的站点相同
    public String[] urls = {
            "https://m.woyaogexing.com/touxiang/qinglv/",
            "https://m.woyaogexing.com/touxiang/nan/",
            "https://m.woyaogexing.com/touxiang/nv/",
            "https://m.woyaogexing.com/touxiang/katong/",
            "https://m.woyaogexing.com/touxiang/fengjing/",
            "https://m.woyaogexing.com/touxiang/weixin/"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar);
        ButterKnife.bind(this);
        setupStatusBar();
        setupTitle();
        setupFavoriteButton();
        setupBackButton();
        // Keeps every category page alive, so swiping back does not rebuild a page or fetch its
        // list again.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return Txdq5Fragment.newInstance(urls[position]);
            }

            @Override
            public int getItemCount() {
                // The page count comes from titles, so a urls array shorter than titles would
                // throw on the missing index in createFragment.
                return titles.length;
            }
        });
        // Attached after the adapter is set, because the mediator reads the pager's adapter when
        // it attaches.
        new TabLayoutMediator(tabs, viewPager, (tab, position) -> tab.setText(titles[position])).attach();
    }
}
