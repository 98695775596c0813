/*
 * Shows a paged, pull-to-refresh list of device warnings that can be narrowed by three filter
 * choices. setContent injects dependencies, builds the view model and connects its LiveData
 * streams to handlers that update the adapter, the refresh spinner and the empty view. Refresh,
 * load-more and filter confirmation all pass the same three filter fields to the view model, so
 * every page is fetched with the current filter. Tapping a row opens the detail screen for a
 * result, and an OK result reloads the list. The filter dialog is built on the first tap of the
 * filter button and reused afterwards.
 */
package com.braberel.manager.ui.devicewarning

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.uama.retrofitmanager.bean.BaseResp
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.app.LMManagerSharePref
import com.braberel.manager.core.extension.invisible
import com.braberel.manager.core.extension.observe
import com.braberel.manager.core.extension.visible
import com.braberel.manager.model.bean.MenuTypeBean
import com.braberel.manager.ui.devicewarning.adapter.DeviceWarningListAdapter
import com.braberel.manager.ui.devicewarning.bean.DeviceWarningDealStatus
import com.braberel.manager.ui.devicewarning.bean.DeviceWarningItem
import com.braberel.manager.ui.devicewarning.bean.DeviceWarningLevel
import com.braberel.manager.ui.devicewarning.viewmodel.DeviceWarningListViewModel
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.EmptyViewHelper
import com.braberel.manager.uitls.UIHelper
import com.braberel.manager.uitls.Utils
import com.braberel.manager.view.filterDialogView.GeneralFilterDialog
import kotlinx.android.synthetic.main.device_warning_activity_list.*

class DeviceWarningListActivity : BaseTitleLoadViewActivity() {

    companion object {
        fun start(context: Context) {
            UIHelper.jump(context, DeviceWarningListActivity::class.java)
        }

        /**
         * Matched in onActivityResult so that only a return from the detail screen triggers a
         * reload.
         */
        private const val REQUEST_CODE_DETAIL = 1

        /**
         * These section keys are used by both addSection and getOptionFor, so each pair must use
         * the same constant or the chosen option is not read back.
         */
        private const val FILTER_SECTION_DEVICE_CATEGORY = "分类"

        private const val FILTER_SECTION_WARNING_LEVEL = "预警级别"

        private const val FILTER_SECTION_DEAL_STATUS = "处理状态"
    }

    private lateinit var viewModel: DeviceWarningListViewModel

    private val adapter: DeviceWarningListAdapter by lazy { DeviceWarningListAdapter() }

    // Lazy because it needs recyclerView from the inflated layout, and it is first read inside
    // setContent.
    private val emptyView: View by lazy {
        EmptyViewHelper.createEmptyView(
                this,
                recyclerView,
                R.drawable.universal_no_content_icon,
                R.string.device_warning_list_empty_tip
        )
    }

    private var filterDialog: GeneralFilterDialog? = null

    // Null means nothing is chosen for that section. These values change only when the filter
    // dialog is confirmed.
    private var filterDeviceCategory: String? = null
    private var filterWarningLevel: String? = null
    private var filterDealStatus: String? = null

    override fun getLayoutResId(): Int {
        return R.layout.device_warning_activity_list
    }

    override fun getTitleString(): String {
        return getString(R.string.device_warning_list_title)
    }

    override fun setContent() {
        // Injection must run before viewModelFactory is read on the next line.
        appComponent.deviceWarningListComponent().build().inject(this)

        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(DeviceWarningListViewModel::class.java)
        viewModel.apply {
            observe(refreshData, ::handleRefreshData)
            observe(refreshError, ::handleRefreshError)
            observe(moreData, ::handleMoreData)
            observe(loadMoreError, ::handleLoadMoreError)
            observe(hasMoreData, ::handleHasMoreData)
        }

        recyclerView.layoutManager = LinearLayoutManager(this)

        adapter.apply {
            openLoadMore(20)
            // Each load-more request carries the current filter values, so it continues the
            // filtered list.
            setOnLoadMoreListener {
                viewModel.getMoreData(filterDeviceCategory, filterWarningLevel, filterDealStatus)
            }

            // Kept invisible until the first refresh result or error arrives, so the empty tip
            // does not show before any data has loaded.
            this@DeviceWarningListActivity.emptyView.invisible()
            setEmptyView(this@DeviceWarningListActivity.emptyView)
        }

        recyclerView.adapter = adapter

        recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun SimpleOnItemClick(baseQuickAdapter: BaseQuickAdapter<*>, view: View, position: Int) {
                // Ignores positions outside the adapter's data before reading the item.
                if (Utils.isIndexInvalid(position, adapter.data.size)) return
                val item = adapter.getItem(position) ?: return
                // A null warningInfoId is passed on as an empty string.
                DeviceWarningDetailActivity.startForResult(mContext, item.warningInfoId ?: "", REQUEST_CODE_DETAIL)
            }
        })

        refreshLayout.setOnRefreshListener { refresh() }
        button_filter.setOnClickListener {
            if (filterDialog == null) {
                setupFilterDialog()
            }
            filterDialog?.show()
        }
    }

    override fun refresh() {
        // The spinner is set only when it is not already running. This way a refresh started from
        // code also shows it, and a swipe, which already shows it, is left alone.
        if (refreshLayout != null && !refreshLayout.isRefreshing) {
            refreshLayout.isRefreshing = true
        }
        viewModel.getRefreshData(filterDeviceCategory, filterWarningLevel, filterDealStatus)
    }

    private fun handleRefreshData(list: List<DeviceWarningItem>) {
        refreshLayout.isRefreshing = false
        // Once revealed, the empty view stays visible. setNewData then replaces all rows, so
        // filtered results never mix with older ones.
        showEmptyView()
        adapter.setNewData(list)
    }

    private fun handleRefreshError(baseResp: BaseResp?) {
        refreshLayout.isRefreshing = false
        // On failure the loaded rows are kept, and the empty view is revealed only when nothing
        // has been loaded.
        if (adapter.data.isNullOrEmpty()) {
            showEmptyView()
        }
        CustomToast.makeNetErrorToast(mContext, baseResp?.msg)
    }

    private fun showEmptyView() {
        if (!emptyView.isShown) {
            emptyView.visible()
        }
    }

    private fun handleMoreData(list: List<DeviceWarningItem>?) {
        // A null page is added as an empty list.
        adapter.addData(list ?: emptyList())
    }

    private fun handleLoadMoreError(baseResp: BaseResp?) {
        CustomToast.makeNetErrorToast(mContext, baseResp?.msg)
        adapter.showLoadMoreFailedView()
    }

    private fun handleHasMoreData(hasMore: Boolean?) {
        // A null value is ignored and true leaves paging open. Only false marks loading as
        // complete.
        hasMore ?: return
        if (!hasMore) adapter.loadComplete()
    }

    private fun setupFilterDialog() {
        // The callback runs on confirmation, after the constructor has returned, so filterDialog
        // is already assigned when it reads each section's option and then refreshes.
        filterDialog = GeneralFilterDialog(this) {
            filterDeviceCategory = filterDialog?.getOptionFor(FILTER_SECTION_DEVICE_CATEGORY)
            filterWarningLevel = filterDialog?.getOptionFor(FILTER_SECTION_WARNING_LEVEL)
            filterDealStatus = filterDialog?.getOptionFor(FILTER_SECTION_DEAL_STATUS)
            refresh()
        }

        // The category section is added only when the stored JSON text is non-null and non-empty.
        // The level and status sections are always added.
        LMManagerSharePref.getDeviceWarningCategories()?.let {
            if (it.isNotEmpty()) {
                val deviceCategory = JSON.parseArray(it, MenuTypeBean::class.java)
                filterDialog?.addSection(FILTER_SECTION_DEVICE_CATEGORY, deviceCategory)
            }
        }

        filterDialog?.addSection(FILTER_SECTION_WARNING_LEVEL, DeviceWarningLevel.filterList)
        filterDialog?.addSection(FILTER_SECTION_DEAL_STATUS, DeviceWarningDealStatus.getFilterList(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and non-OK results leave the list as it is.
        if (requestCode == REQUEST_CODE_DETAIL && resultCode == Activity.RESULT_OK) {
            refresh()
        }
    }

}
