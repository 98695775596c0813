/*
 * Builds a two-page item list screen whose title bar gets a search entry and an add icon. A
 * ViewPager holds two ItemsOutFragment instances that differ only by an int "type" argument of 1
 * or 2. The TextViews tv0 and tv1 act as tabs: clicking one moves the pager, and the page-change
 * listener restyles both tabs so the tab for the selected page takes shape_0 and the first colour
 * while the other takes shape_1 and the second. initFragmentPager installs the adapter and
 * listener, so it runs before the tab click handlers are attached.
 */
package com.braberel.manager.ui.itemout.news

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.braberel.manager.R
import com.braberel.manager.ui.itemout.ItemOutSearchActivity
import com.braberel.manager.uitls.UIHelper
import com.orhanobut.logger.Logger
import com.wi.share.common.ui.activity.BaseActivity
import com.wi.share.yi.sheng.huo.bus.application.adapter.AppFragmentPagerAdapter

class ItemOutIndexActivity : BaseActivity() {
    /**
     * Filled only by initFragmentPager in page order, so index 0 is the type-1 fragment and index
     * 1 the type-2 fragment, matching the indexes the tv0 and tv1 handlers pass to setCurrentItem.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()
    /**
     * Handed to the pager adapter alongside fragments, so its order must stay aligned with the
     * fragment order.
     */
    private val titles = arrayOf("未出门", "已出门")

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_item_out_index
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        title = "物品出门"
        initTitleRightImg(R.mipmap.ic_item_out_add)
        val rightTv = findViewById<TextView>(R.id.title_right_tv)
        val rightIcon = findViewById<ImageView>(R.id.title_right_icon)
        rightTv.visibility = View.VISIBLE
        rightIcon.visibility = View.VISIBLE
        rightTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_search_new, 0, 0, 0)

        // The search text opens ItemOutSearchActivity through UIHelper, while the add icon opens
        // ItemOutAddActivity through the base class's readyGo.
        rightTv.setOnClickListener {
            UIHelper.jump(this, ItemOutSearchActivity::class.java)
        }

        rightIcon.setOnClickListener {
            readyGo(ItemOutAddActivity::class.java)
        }

        // 初始化viewpager
        initFragmentPager()
        // These handlers only change the page; tab styling is done in onPageSelected, so a click
        // and a swipe restyle the tabs the same way whenever the page actually changes.
        findViewById<TextView>(R.id.tv0).setOnClickListener {
            findViewById<ViewPager>(R.id.vp).setCurrentItem(0)
        }
        findViewById<TextView>(R.id.tv1).setOnClickListener {
            findViewById<ViewPager>(R.id.vp).setCurrentItem(1)
        }
    }

    private fun initFragmentPager() {
        var bundle = Bundle()
        // The "type" value is the only difference between the two pages: 1 for the first tab, 2
        // for the second.
        bundle.putInt("type", 1)
        var bundle2 = Bundle()
        bundle2.putInt("type", 2)
        fragments.add(ItemsOutFragment.newInstance(bundle))
        fragments.add(ItemsOutFragment.newInstance(bundle2))
        val pagerAdapter = AppFragmentPagerAdapter(supportFragmentManager, fragments, titles)
        findViewById<ViewPager>(R.id.vp).adapter = pagerAdapter

        findViewById<ViewPager>(R.id.vp).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                Logger.e(" onPageSelected position：" + position)
                // Only position 0 gives the first tab the selected style; every other position
                // styles tv1 as selected and tv0 as unselected.
                if (position == 0) {
                    findViewById<TextView>(R.id.tv0).background = (ContextCompat.getDrawable(mContext, R.drawable.shape_0))
                    findViewById<TextView>(R.id.tv0).setTextColor(Color.parseColor("#ff4285f4"))
                    findViewById<TextView>(R.id.tv1).background = (ContextCompat.getDrawable(mContext, R.drawable.shape_1))
                    findViewById<TextView>(R.id.tv1).setTextColor(Color.parseColor("#ff1b1c33"))
                } else {
                    findViewById<TextView>(R.id.tv1).background = (ContextCompat.getDrawable(mContext, R.drawable.shape_0))
                    findViewById<TextView>(R.id.tv1).setTextColor(Color.parseColor("#ff4285f4"))
                    findViewById<TextView>(R.id.tv0).background = (ContextCompat.getDrawable(mContext, R.drawable.shape_1))
                    findViewById<TextView>(R.id.tv0).setTextColor(Color.parseColor("#ff1b1c33"))
                }

            }

        })
    }
}
