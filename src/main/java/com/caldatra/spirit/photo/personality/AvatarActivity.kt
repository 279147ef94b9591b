/*
 * Shows a tabbed picker of six avatar categories: six fragments go into a view pager through
 * AvatarPagerAdapter, and TabLayoutMediator labels each tab from a title list by the same
 * position. The pager must have its adapter before the mediator attaches, and the title at each
 * index names the fragment at that index.
 */
package com.caldatra.spirit.photo.personality

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.caldatra.base.BaseVBActivity
import com.caldatra.base.adapter.AvatarPagerAdapter
import com.caldatra.spirit.R
import com.caldatra.spirit.databinding.ActivityAvatarBinding
import com.caldatra.spirit.photo.personality.fragment.Avatar1Fragment
import com.caldatra.spirit.photo.personality.fragment.Avatar2Fragment
import com.caldatra.spirit.photo.personality.fragment.Avatar3Fragment
import com.caldatra.spirit.photo.personality.fragment.Avatar4Fragment
import com.caldatra.spirit.photo.personality.fragment.Avatar5Fragment
import com.caldatra.spirit.photo.personality.fragment.Avatar6Fragment
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 让照片更个性  Fragment   Activity
 * */
@Route(path = "/spirit/AvatarActivity")
class AvatarActivity : BaseVBActivity<ActivityAvatarBinding>(R.layout.activity_avatar) {


    override fun initView() {
        initStatusBar()
        initToolbar()
        initListener()
        // Pages up to six positions away on either side are kept alive, which covers all six
        // pages, so swiping never destroys and rebuilds a fragment page.
        binding.viewPager.offscreenPageLimit = 6
        val fragmentList = mutableListOf<Fragment>()
        fragmentList.add(Avatar1Fragment())
        fragmentList.add(Avatar2Fragment())
        fragmentList.add(Avatar3Fragment())
        fragmentList.add(Avatar4Fragment())
        fragmentList.add(Avatar5Fragment())
        fragmentList.add(Avatar6Fragment())

        val adapter = AvatarPagerAdapter(context = this, fragmentList = fragmentList)
        //添加适配器
        binding.viewPager.adapter = adapter

        // The order must match fragmentList: index 0 "情侣" labels Avatar1Fragment and index 5 "微信"
        // labels Avatar6Fragment.
        val titleList = mutableListOf<String>()
        titleList.add("情侣")
        titleList.add("男生")
        titleList.add("女生")
        titleList.add("卡通动漫")
        titleList.add("风景静物")
        titleList.add("微信")

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = titleList[position]
        }.attach()

    }


}
