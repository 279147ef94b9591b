/*
 * Hosts three transcoding pages, Base64, MD5 and SHA1, in a swipeable pager tied to a tab strip.
 * initData runs the shared toolbar setup and then setupTabs, which builds index-aligned title and
 * fragment lists and hands them to FragmentAdapter before linking the tabs to the pager.
 */
package com.caldatra.spirit.develop

import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.caldatra.base.BaseVBActivity
import com.caldatra.base.adapter.FragmentAdapter
import com.caldatra.spirit.R
import com.caldatra.spirit.databinding.TranscodingActivityMainBinding
import com.caldatra.spirit.fragment.tanscoding.BASE64Fragment
import com.caldatra.spirit.fragment.tanscoding.MD5Fragment
import com.caldatra.spirit.fragment.tanscoding.SHA1Fragment
import com.google.android.material.tabs.TabLayout
import java.util.ArrayList

@Route(path = "/spirit/TranscodingActivity")
class TranscodingActivity : BaseVBActivity<TranscodingActivityMainBinding>(R.layout.transcoding_activity_main),View.OnClickListener{
    override fun initData() {
        initStatusBar()
        initBackButton()
        initToolbar()
        setupTabs()
    }

    /**
     * Titles and fragments must stay in the same order, since position i of each list describes
     * the same page, so adding a page means adding to both lists.
     */
    fun setupTabs() {
        val titles=ArrayList<String>()
        titles.add("Base64")
        titles.add("MD5")
        titles.add("SHA1")
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(titles[0]))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(titles[1]))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(titles[2]))
        val fragments=ArrayList<Fragment>()
        fragments.add(BASE64Fragment())
        fragments.add(MD5Fragment())
        fragments.add(SHA1Fragment())
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // With a limit of 2 and three pages, every page lies within two steps of any other, so all
        // three fragments stay created while the user swipes.
        binding.viewPager.offscreenPageLimit = 2
        val fragmentAdapter = FragmentAdapter(supportFragmentManager, fragments, titles)
        binding.viewPager.adapter = fragmentAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun onClick(v: View) {
        when(v.id){

        }
    }
}
