/*
 * Meter reading home with two tabs, both fragments in one container: the to-read list, given the
 * status extra, and the read list. Both fragments are added once and afterwards only shown or
 * hidden. currentTag tracks the visible one so the search button is forwarded to it. The to-read
 * tab label shows a count of cached records queried from the local database.
 */
package com.braberel.manager.ui.panel

import android.content.Context
import android.content.Intent
import com.braberel.manager.R
import androidx.lifecycle.ViewModelProvider
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.core.main.viewmodel.MainViewModel
import com.braberel.manager.core.util.LoginInfoManager
import com.braberel.manager.model.bean.PanelBean
import com.braberel.manager.model.bean.PanelBean_Table
import com.braberel.manager.uitls.UIHelper
import com.raizlabs.android.dbflow.sql.language.SQLite
import kotlinx.android.synthetic.main.panel_activity_main.*

/**
 * 抄表：待抄表（本地缓存）与已抄表（在线）两个标签页
 */
class PanelMainActivity : BaseTitleLoadViewActivity() {

    companion object {
        private const val EXTRA_STATUS = "status"
        private const val TAG_TO_READ = "toRead"
        private const val TAG_READ = "read"

        @JvmStatic
        fun start(context: Context, status: String?) {
            UIHelper.jump(context, Intent(context, PanelMainActivity::class.java).putExtra(EXTRA_STATUS, status))
        }
    }

    private var currentTag = TAG_TO_READ

    override fun getTitleString(): String = getString(R.string.panel_title)

    override fun getLayoutResId() = R.layout.panel_activity_main

    override fun getBarRightText(): String = getString(R.string.search)

    // Search goes to whichever tab is visible; if its fragment is missing, the tap does nothing.
    override fun barRightOnclick() {
        (supportFragmentManager.findFragmentByTag(currentTag) as PanelListFragment?)?.goSearch()
    }

    override fun setContent() {
        // 筛选项（分类、抄表频次）由列表页从本地读取，进入时先取一次存下
        ViewModelProvider(this, viewModelFactory.get()).get(MainViewModel::class.java).getMeterReadingFilterOptions()
        // Adds the fragments only on first creation. After recreation the fragment manager
        // restores them under the same tags, and adding them again would stack duplicates.
        if (supportFragmentManager.findFragmentByTag(TAG_TO_READ) == null) {
            // commitNow runs synchronously, so showTab below already finds both fragments by tag.
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, ToReadPanelListFragment.getInstance(false, intent.getStringExtra(EXTRA_STATUS)), TAG_TO_READ)
                .add(R.id.fragment_container, ReadPanelListFragment.getInstance(), TAG_READ)
                .commitNow()
        }
        toReadTab.setOnClickListener { showTab(TAG_TO_READ) }
        readTab.setOnClickListener { showTab(TAG_READ) }
        // Always opens on the to-read tab, including after recreation.
        showTab(TAG_TO_READ)
        updateUnCompleteData()
    }

    private fun showTab(tag: String) {
        currentTag = tag
        toReadTab.isSelected = tag == TAG_TO_READ
        readTab.isSelected = tag == TAG_READ
        val transaction = supportFragmentManager.beginTransaction()
        listOf(TAG_TO_READ, TAG_READ).forEach {
            // A tag with no fragment is skipped instead of failing.
            val fragment = supportFragmentManager.findFragmentByTag(it) ?: return@forEach
            if (it == tag) transaction.show(fragment) else transaction.hide(fragment)
        }
        transaction.commit()
    }

    /** 待抄表标签上显示缓存中未完成的数量 */
    fun updateUnCompleteData() {
        // Counts this community's cached records whose meterStatus is 1 or 2; the query runs
        // synchronously on the calling thread.
        val count = SQLite.select().from(PanelBean::class.java)
            .where(PanelBean_Table.communityId.eq(LoginInfoManager.getCurrentCommunityId()))
            .and(PanelBean_Table.meterStatus.`in`(1, 2))
            .queryList().size
        toReadTab.text = getString(R.string.panel_tab_to_read_format, count)
    }
}
