/*
 * Provides the shared base for panel list screens. It sets up the RecyclerView with a divider and
 * a hidden empty view, and reads from its arguments whether it runs in search mode. It also holds
 * the filter and keyword state that subclasses read when they build requests. Outside search mode,
 * the filter button builds a dialog on its first tap, using type and frequency lists stored in
 * shared preferences. Confirming that dialog copies the chosen options into fields and calls the
 * subclass's onRefresh. search() stores the field index and keyword and then refreshes, or clears
 * the list when the keyword is empty.
 */
package com.braberel.manager.ui.panel

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.braberel.manager.R
import com.braberel.manager.app.BaseFragment
import com.braberel.manager.app.LMManagerSharePref
import com.braberel.manager.core.extension.gone
import com.braberel.manager.core.extension.invisible
import com.braberel.manager.core.extension.visible
import com.braberel.manager.model.bean.MenuTypeBean
import com.braberel.manager.ui.panel.adapter.PanelMainAdapter
import com.braberel.manager.uitls.DividerItemDecoration
import com.braberel.manager.uitls.EmptyViewHelper
import com.braberel.manager.view.filterDialogView.GeneralFilterDialog
import kotlinx.android.synthetic.main.panel_fragment_list.*

abstract class PanelListFragment : BaseFragment() {

    companion object {
        const val EXTRA_IS_SEARCH = "isSearch"
        private const val FILTER_SECTION_TYPE = "分类"
        private const val FILTER_SECTION_FREQUENCY = "抄表频次"
        private const val FILTER_SECTION_GROUP = "组团"
    }

    // Created lazily on first access in setContent, and subclasses use this same instance for
    // paging and for replacing items.
    protected val adapter: PanelMainAdapter by lazy { PanelMainAdapter() }
    private var emptyView: View? = null
    protected var filterDialog: GeneralFilterDialog? = null

    protected var isSearch: Boolean = false
    protected var searchItemIndex: Int = 0
    // These start as empty strings, and ReadPanelListFragment leaves out any null or empty value
    // when it builds request parameters, so the empty default means no filter.
    protected var filterType: String? = ""
    protected var filterFrequency: String? = ""
    protected var filterGroup: String? = ""
    protected var keyword: String? = ""

    override fun getLayoutResId() = R.layout.panel_fragment_list

    override fun setContent() {
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.addItemDecoration(DividerItemDecoration(mContext, 1, R.drawable.normal_divider))
        // The empty view starts out invisible and is handed to the adapter, and it only appears
        // when showEmptyView is called after a load.
        emptyView = EmptyViewHelper.createEmptyView(mContext, recyclerView, R.drawable.none, "暂无相关抄表信息")
        emptyView?.invisible()
        adapter.emptyView = emptyView
        recyclerView.adapter = adapter

        // A missing bundle or key gives false, so the default is list mode with the filter button
        // shown.
        isSearch = arguments?.getBoolean(EXTRA_IS_SEARCH) ?: false
        if (isSearch) {
            button_filter.gone()
        } else {
            button_filter.visible()
            button_filter.setOnClickListener {
                // The dialog is built once and then reused, so the selections in it stay in place
                // between openings.
                if (filterDialog == null) {
                    setupFilterDialog()
                }
                filterDialog?.show()
            }
        }
    }

    abstract fun goSearch()

    protected abstract fun onRefresh()

    protected fun showEmptyView() {
        if (emptyView?.isShown != true) {
            emptyView?.visible()
        }
    }

    private fun setupFilterDialog() {
        filterDialog = GeneralFilterDialog(mContext) { onFilterConfirm() }

        // A section is added only when the stored JSON parses to a non-empty list, and a null
        // result adds nothing.
        JSON.parseArray(LMManagerSharePref.getMeterReadingTypes(), MenuTypeBean::class.java)?.apply {
            if (isNotEmpty()) {
                filterDialog?.addSection(FILTER_SECTION_TYPE, this)
            }
        }

        JSON.parseArray(LMManagerSharePref.getMeterReadingFrequencies(), MenuTypeBean::class.java)?.apply {
            if (isNotEmpty()) {
                filterDialog?.addSection(FILTER_SECTION_FREQUENCY, this)
            }
        }
    }

    protected open fun onFilterConfirm() {
        // Options are looked up by section title, and all three fields are overwritten before the
        // refresh, so the request uses only the latest confirmed choices.
        filterType = filterDialog?.getOptionFor(FILTER_SECTION_TYPE)
        filterFrequency = filterDialog?.getOptionFor(FILTER_SECTION_FREQUENCY)
        filterGroup = filterDialog?.getOptionFor(FILTER_SECTION_GROUP)
        onRefresh()
    }

    fun search(searchItemIndex: Int, keyword: String?) {
        // An empty keyword clears the rows and shows the empty view without sending a request, and
        // the stored keyword and index stay unchanged.
        if (keyword.isNullOrEmpty()) {
            adapter.setNewData(null)
            showEmptyView()
            return
        }
        this.searchItemIndex = searchItemIndex
        this.keyword = keyword
        onRefresh()
    }
}
