/*
 * Shows six picture categories in tabs, reusing the avatar screen's layout binding. Pager1Fragment
 * to Pager6Fragment go into AvatarPagerAdapter, and TabLayoutMediator names each tab from
 * titleList at the same position. The adapter is assigned before the mediator attaches, because
 * attach needs a pager that already has one.
 */
package com.caldatra.spirit.photo.personality

import androidx.fragment.app.Fragment
import com.caldatra.base.BaseVBActivity
import com.caldatra.base.adapter.AvatarPagerAdapter
import com.caldatra.spirit.R
import com.caldatra.spirit.databinding.ActivityAvatarBinding
import com.caldatra.spirit.photo.personality.fragment.Pager1Fragment
import com.caldatra.spirit.photo.personality.fragment.Pager2Fragment
import com.caldatra.spirit.photo.personality.fragment.Pager3Fragment
import com.caldatra.spirit.photo.personality.fragment.Pager4Fragment
import com.caldatra.spirit.photo.personality.fragment.Pager5Fragment
import com.caldatra.spirit.photo.personality.fragment.Pager6Fragment
import com.google.android.material.tabs.TabLayoutMediator

class PaperActivity : BaseVBActivity<ActivityAvatarBinding>(R.layout.activity_avatar) {


    override fun initView() {
        initStatusBar()
        initToolbar()
        initListener()
        // A limit of 6 spans all six pages, so every fragment page stays alive while the user
        // swipes between tabs.
        binding.viewPager.offscreenPageLimit = 6
        val fragmentList = mutableListOf<Fragment>()
        fragmentList.add(Pager1Fragment())
        fragmentList.add(Pager2Fragment())
        fragmentList.add(Pager3Fragment())
        fragmentList.add(Pager4Fragment())
        fragmentList.add(Pager5Fragment())
        fragmentList.add(Pager6Fragment())

        val adapter = AvatarPagerAdapter(context = this, fragmentList = fragmentList)
        //添加适配器
        binding.viewPager.adapter = adapter

        // Position 0 "卡通动漫" labels Pager1Fragment and position 5 "唯美" labels Pager6Fragment, so
        // reordering one list requires reordering the other.
        val titleList = mutableListOf<String>()
        titleList.add("卡通动漫")
        titleList.add("明星美女")
        titleList.add("风景静物")
        titleList.add("影视体育")
        titleList.add("汽车")
        titleList.add("唯美")
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = titleList[position]
        }.attach()
    }

}
