/*
 * Provides the shared base for a panel list screen: it wires the RecyclerView to a lazily built
 * adapter with an empty view and reads search mode from the fragment arguments. It also holds the
 * filter and keyword state that subclasses read when they build a request. Subclasses supply
 * onRefresh and goSearch. Both search and onFilterConfirm update that state and then call
 * onRefresh. setContent has to run first, because the empty view does not exist until then.
 */
package com.braberel.manager.ui.panel.newui.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.braberel.manager.R
import com.braberel.manager.app.BaseFragment
import com.braberel.manager.app.LMManagerSharePref
import com.braberel.manager.core.extension.invisible
import com.braberel.manager.core.extension.visible
import com.braberel.manager.model.bean.MenuTypeBean
import com.braberel.manager.ui.panel.newui.adapter.PanelMainNewAdapter
import com.braberel.manager.ui.panel.newui.itemDecoration.PanelItemDecoration
import com.braberel.manager.uitls.EmptyViewHelper
import com.braberel.manager.view.filterDialogView.GeneralFilterDialog

abstract class PanelListNewFragment : BaseFragment() {
    
    /**
     * Read from the arguments in setContent, and subclasses use it to choose how a refresh is
     * shown.
     */
    protected var isSearch: Boolean = false
    /**
     * Selects which field the keyword searches, and it is only stored together with a non-empty
     * keyword.
     */
    protected var searchItemIndex: Int = 0
    /**
     * A null or empty filter value means no filter, and onFilterConfirm can store null here from
     * the dialog.
     */
    protected var filterType: String? = ""
    protected var filterFrequency: String? = ""
    protected var filterGroup: String? = ""
    protected var keyword: String? = ""
    protected var filterDialog: GeneralFilterDialog? = null
    protected val adapter by lazy { PanelMainNewAdapter() }
    /**
     * Stays null until setContent runs, so showEmptyView does nothing before that.
     */
    private var emptyView: View? = null
    
    companion object {
        const val EXTRA_IS_SEARCH = "isSearch"
        private const val FILTER_SECTION_TYPE = "分类"
        private const val FILTER_SECTION_GROUP = "组团"
        private const val FILTER_SECTION_FREQUENCY = "抄表频次"
    }
    
    override fun getLayoutResId(): Int = R.layout.panel_fragment_list_new
    
    override fun setContent() {
        view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(mContext)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(PanelItemDecoration(mContext))
        
        emptyView = EmptyViewHelper.createEmptyView(mContext, view!!.findViewById<RecyclerView>(R.id.recyclerView), R.drawable.none, "暂无相关抄表信息")
        // Starts hidden so the empty message does not show before the first load finishes.
        emptyView?.invisible()
        adapter.setEmptyView(emptyView)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // Falls back to false when there are no arguments.
        isSearch = arguments?.getBoolean(EXTRA_IS_SEARCH) ?: false
    }
    
    protected abstract fun onRefresh()
    
    abstract fun goSearch()
    
    protected fun showEmptyView() {
        // The null-safe comparison means nothing happens when the view is missing or already
        // shown.
        if (emptyView?.isShown != true) {
            emptyView?.visible()
        }
    }
    
    private fun setupFilterDialog() {
        // Confirming the dialog goes through onFilterConfirm, which reloads the list.
        filterDialog = GeneralFilterDialog(mContext) { onFilterConfirm() }
        val meterReadingTypes = JSON.parseArray(LMManagerSharePref.getMeterReadingTypes(), MenuTypeBean::class.java)
        // A section is added only when the cached JSON parses to a non-empty list.
        if (meterReadingTypes?.isNotEmpty() == true) {
            filterDialog?.addSection(FILTER_SECTION_TYPE, meterReadingTypes)
        }

        val meterReadingFrequencies = JSON.parseArray(LMManagerSharePref.getMeterReadingFrequencies(), MenuTypeBean::class.java)
        if (meterReadingFrequencies?.isNotEmpty() == true) {
            filterDialog?.addSection(FILTER_SECTION_FREQUENCY, meterReadingFrequencies)
        }
    }
    
    protected open fun onFilterConfirm() {
        // Each selection is looked up by the same label constant that was used in addSection.
        filterType = filterDialog?.getOptionFor(FILTER_SECTION_TYPE)
        filterFrequency = filterDialog?.getOptionFor(FILTER_SECTION_FREQUENCY)
        filterGroup = filterDialog?.getOptionFor(FILTER_SECTION_GROUP)
        onRefresh()
    }
    
    fun search(searchItemIndex: Int, keyword: String?) {
        // An empty keyword clears the list and shows the empty view without a request, and it
        // leaves the stored keyword and index unchanged.
        if (keyword.isNullOrEmpty()) {
            adapter.setNewData(null)
            showEmptyView()
        }else{
            this.searchItemIndex = searchItemIndex
            this.keyword = keyword
            onRefresh()
        }
    }
}
