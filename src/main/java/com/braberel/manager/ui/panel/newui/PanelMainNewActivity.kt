/*
 * Newer meter reading home: the same two tab fragments plus a keyword box and a filter dialog.
 * Search and filter are both sent to both fragments, so switching tabs shows lists narrowed the
 * same way. Filter sections come from type and frequency lists stored in shared preferences as
 * JSON, and a missing or empty list leaves its section out. The to-read tab shows the cached
 * unfinished count.
 */
package com.braberel.manager.ui.panel.newui

import android.content.Context
import android.content.Intent
import android.view.inputmethod.EditorInfo
import com.alibaba.fastjson.JSON
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.app.LMManagerSharePref
import com.braberel.manager.core.util.LoginInfoManager
import com.braberel.manager.model.bean.MenuTypeBean
import com.braberel.manager.model.bean.PanelBean
import com.braberel.manager.model.bean.PanelBean_Table
import com.braberel.manager.ui.panel.newui.fragment.PanelListNewFragment
import com.braberel.manager.ui.panel.newui.fragment.ReadPanelListNewFragment
import com.braberel.manager.ui.panel.newui.fragment.ToReadPanelListNewFragment
import com.braberel.manager.uitls.UIHelper
import com.braberel.manager.view.filterDialogView.GeneralFilterDialog
import com.raizlabs.android.dbflow.sql.language.SQLite
import kotlinx.android.synthetic.main.panel_activity_main_new.*

/**
 * 新版抄表：待抄表与已抄表两个标签页，页头有关键字搜索和筛选（分类、抄表频次）
 */
class PanelMainNewActivity : BaseTitleLoadViewActivity() {

    companion object {
        private const val EXTRA_STATUS = "status"
        private const val TAG_TO_READ = "toRead"
        private const val TAG_READ = "read"
        private const val FILTER_SECTION_TYPE = "分类"
        private const val FILTER_SECTION_FREQUENCY = "抄表频次"

        @JvmStatic
        fun start(context: Context, status: String?) {
            UIHelper.jump(context, Intent(context, PanelMainNewActivity::class.java).putExtra(EXTRA_STATUS, status))
        }
    }

    private var currentTag = TAG_TO_READ

    // Built lazily on the first filter tap, so its sections reflect the preferences at that
    // moment; later changes to them are not picked up.
    private val filterDialog: GeneralFilterDialog by lazy {
        // Confirm callback: a section with nothing chosen yields an empty string, and both values
        // go to both fragments.
        GeneralFilterDialog(this) {
            val type = filterDialog.getOptionFor(FILTER_SECTION_TYPE) ?: ""
            val frequency = filterDialog.getOptionFor(FILTER_SECTION_FREQUENCY) ?: ""
            toReadFragment()?.filterData(type, frequency)
            readFragment()?.filterData(type, frequency)
        }.apply {
            // A null result or an empty list adds no section, so the dialog may show only one
            // section or none.
            JSON.parseArray(LMManagerSharePref.getMeterReadingTypes(), MenuTypeBean::class.java)
                ?.takeIf { it.isNotEmpty() }?.let { addSection(FILTER_SECTION_TYPE, it) }
            JSON.parseArray(LMManagerSharePref.getMeterReadingFrequencies(), MenuTypeBean::class.java)
                ?.takeIf { it.isNotEmpty() }?.let { addSection(FILTER_SECTION_FREQUENCY, it) }
        }
    }

    // Nullable casts; callers use ?. so a missing fragment is skipped.
    private fun toReadFragment() = supportFragmentManager.findFragmentByTag(TAG_TO_READ) as ToReadPanelListNewFragment?

    private fun readFragment() = supportFragmentManager.findFragmentByTag(TAG_READ) as ReadPanelListNewFragment?

    override fun getTitleString(): String = getString(R.string.panel_title)

    override fun getLayoutResId() = R.layout.panel_activity_main_new

    override fun setContent() {
        if (toReadFragment() == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, ToReadPanelListNewFragment.getInstance(false, intent.getStringExtra(EXTRA_STATUS) ?: ""), TAG_TO_READ)
                .add(R.id.fragment_container, ReadPanelListNewFragment.getInstance(), TAG_READ)
                .commitNow()
        }
        toReadTab.setOnClickListener { showTab(TAG_TO_READ) }
        readTab.setOnClickListener { showTab(TAG_READ) }
        filterButton.setOnClickListener { filterDialog.show() }
        // Only the search action triggers a search. Returning false leaves the event to default
        // handling either way.
        searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = searchEditText.text.toString().trim()
                toReadFragment()?.search(keyword)
                readFragment()?.search(keyword)
            }
            false
        }
        showTab(TAG_TO_READ)
        updateUnCompleteData()
    }

    private fun showTab(tag: String) {
        currentTag = tag
        toReadTab.isSelected = tag == TAG_TO_READ
        readTab.isSelected = tag == TAG_READ
        val transaction = supportFragmentManager.beginTransaction()
        listOf(TAG_TO_READ, TAG_READ).forEach {
            val fragment = supportFragmentManager.findFragmentByTag(it) as PanelListNewFragment? ?: return@forEach
            if (it == tag) transaction.show(fragment) else transaction.hide(fragment)
        }
        transaction.commit()
    }

    /** 待抄表标签上显示缓存中未完成的数量 */
    fun updateUnCompleteData() {
        // Same count as on the older screen: this community's cached records with meterStatus 1 or
        // 2, queried synchronously.
        val count = SQLite.select().from(PanelBean::class.java)
            .where(PanelBean_Table.communityId.eq(LoginInfoManager.getCurrentCommunityId()))
            .and(PanelBean_Table.meterStatus.`in`(1, 2))
            .queryList().size
        toReadTab.text = getString(R.string.panel_tab_to_read_format, count)
    }
}
