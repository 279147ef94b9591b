package com.caldatra.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The pages of a ViewPager2, one fragment each, in the order given. */
class AvatarPagerAdapter(context: FragmentActivity, private val fragmentList: List<Fragment>) : FragmentStateAdapter(context) {

    override fun getItemCount() = fragmentList.size

    override fun createFragment(position: Int) = fragmentList[position]
}
