/*
 * Serves a fixed, ready-made list of fragments to a ViewPager by position. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed state, and
 * the others stay started.
 */
package com.braberel.manager.ui.switchaddress

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 切换地址各分页（分公司、项目组、项目）的列表
 */
class GroupViewPagerAdapter(fragmentManager: FragmentManager, private val fragments: List<Fragment>) :
        FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
