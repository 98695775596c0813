/*
 * Full-screen image pager. start wraps plain image URLs into ImageBean objects and sends them with
 * a start index, and onCreate pages through them with one ImageDetailFragment per picture.
 */
package com.braberel.manager.ui.query

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.braberel.manager.R
import com.braberel.manager.model.bean.ImageBean
import com.braberel.manager.ui.home.main.fragment.ImageDetailFragment
import com.braberel.manager.uitls.UIHelper

/**
 * 大图查看：extra "imgs" 为图片列表（ImageBean.name 是图片地址），"position" 为先显示的一张，左右滑动翻看
 */
class DisplayActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val imgs = intent.getSerializableExtra("imgs") as? List<ImageBean>
        // A missing extra, a non-list value or an empty list closes the screen before any layout
        // is set.
        if (imgs.isNullOrEmpty()) {
            finish()
            return
        }
        setContentView(R.layout.image_pager_activity)
        val pager = findViewById<ViewPager>(R.id.pager)
        pager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getCount() = imgs.size
            override fun getItem(position: Int): Fragment = ImageDetailFragment.newInstance(imgs[position].name)
        }
        // ViewPager clamps the index, so with three images a position of 5 shows the third and -1
        // the first.
        pager.currentItem = intent.getIntExtra("position", 0)
    }

    companion object {
        /** 看 urls 中的图片，先显示第 position 张 */
        @JvmStatic
        fun start(context: Context?, position: Int, urls: List<String?>) {
            // An ArrayList is used because the extra must be Serializable; a null URL still yields
            // an ImageBean, with a null name.
            val imgs = ArrayList(urls.map { ImageBean().apply { name = it } })
            UIHelper.jump(context, Intent(context, DisplayActivity::class.java)
                    .putExtra("imgs", imgs)
                    .putExtra("position", position))
        }
    }
}
