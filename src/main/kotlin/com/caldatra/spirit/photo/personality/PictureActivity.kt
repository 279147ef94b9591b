/*
 * Shows a tabbed picture-browsing screen reached through its route path. Six fragments are handed
 * to AvatarPagerAdapter on the shared avatar layout, and TabLayoutMediator asks for a label for
 * each pager position, taking it from titleList by index. Setting the adapter before attaching
 * matters, because the mediator reads the pager's adapter when it attaches.
 */
package com.caldatra.spirit.photo.personality

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.caldatra.base.BaseVBActivity
import com.caldatra.base.adapter.AvatarPagerAdapter
import com.caldatra.spirit.R
import com.caldatra.spirit.databinding.ActivityAvatarBinding
import com.caldatra.spirit.photo.personality.fragment.Picture1Fragment
import com.caldatra.spirit.photo.personality.fragment.Picture2Fragment
import com.caldatra.spirit.photo.personality.fragment.Picture3Fragment
import com.caldatra.spirit.photo.personality.fragment.Picture4Fragment
import com.caldatra.spirit.photo.personality.fragment.Picture5Fragment
import com.caldatra.spirit.photo.personality.fragment.Picture6Fragment
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 美图欣赏
 * */
@Route(path = "/spirit/PictureActivity")
class PictureActivity : BaseVBActivity<ActivityAvatarBinding>(R.layout.activity_avatar) {

    override fun initView() {
        initStatusBar()
        initToolbar()
        initListener()
        // Pages up to six positions away stay alive, which spans all six fragment pages.
        binding.viewPager.offscreenPageLimit = 6
        val fragmentList = mutableListOf<Fragment>()
        fragmentList.add(Picture1Fragment())
        fragmentList.add(Picture2Fragment())
        fragmentList.add(Picture3Fragment())
        fragmentList.add(Picture4Fragment())
        fragmentList.add(Picture5Fragment())
        fragmentList.add(Picture6Fragment())

        val adapter = AvatarPagerAdapter(context = this, fragmentList = fragmentList)
        //添加适配器
        binding.viewPager.adapter = adapter

        // Each title is looked up by pager position, so index 0 "唯美" labels Picture1Fragment and
        // index 5 "动漫" labels Picture6Fragment.
        val titleList = mutableListOf<String>()
        titleList.add("唯美")
        titleList.add("可爱")
        titleList.add("文字")
        titleList.add("欧美")
        titleList.add("情侣")
        titleList.add("动漫")
        titleList.add("明星")
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = titleList[position]
        }.attach()

    }
}
