/*
 * Shows a paged list of meter-reading panels. onRefresh requests page 1 and replaces the data,
 * while onLoadMore requests the page after curPage and appends it. Both go through
 * getRequestObservable, which drops responses without data and passes page info to dealPageInfo
 * before the list reaches the subscriber. Tapping a row's read button opens the detail screen for
 * a result, and a returned PanelBean replaces the row at the remembered position. In search mode,
 * pull-to-refresh is off and nothing loads until search() is called.
 */
package com.braberel.manager.ui.panel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import cn.com.uama.retrofitmanager.AdvancedRetrofitHelper
import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.bean.PageResult
import cn.com.uama.retrofitmanager.rx.ErrorConsumer
import com.braberel.manager.model.bean.PanelBean
import com.braberel.manager.ui.panel.api.PanelService
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.Utils
import io.reactivex.Observable
import java.util.LinkedHashMap
import kotlinx.android.synthetic.main.panel_fragment_list.*

class ReadPanelListFragment : PanelListFragment() {

    companion object {
        private const val REQUEST_CODE_DETAIL = 0x01
        private const val REQUEST_CODE_SEARCH = 0x02

        fun getInstance(isSearch: Boolean = false): ReadPanelListFragment {
            return ReadPanelListFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(EXTRA_IS_SEARCH, isSearch)
                }
            }
        }
    }

    // Set to -1 until a row is tapped, and it is checked again before the detail result is written
    // back.
    private var inDetailPosition = -1
    private var curPage = 0
    private val apiService: PanelService by lazy { RetrofitManager.createService(PanelService::class.java) }

    override fun setContent() {
        super.setContent()
        // The threshold of 20 matches the pageSize that buildParams sends.
        adapter.openLoadMore(20)
        adapter.setOnLoadMoreListener { onLoadMore() }
        adapter.setReadClickListener { position, item ->
            if (Utils.isIndexInvalid(position, adapter.data.size)) return@setReadClickListener
            inDetailPosition = position
            PanelDetailActivity.startForResult(this, item, REQUEST_CODE_DETAIL)
        }

        if (isSearch) {
            // In search mode there is no initial request, and the first load comes from search()
            // in the base class.
            refreshLayout.isEnabled = false
        } else {
            refreshLayout.isEnabled = true
            refreshLayout.setOnRefreshListener { onRefresh() }
            onRefresh()
        }
    }

    override fun onRefresh() {
        // Search mode uses a loading dialog and list mode uses the refresh spinner, and
        // doAfterTerminate clears both after success or error.
        if (isSearch) {
            showLoading()
        } else {
            refreshLayout.isRefreshing = true
        }

        getRequestObservable(true)
                .doAfterTerminate {
                    refreshLayout?.isRefreshing = false
                    misLoading()
                }
                .subscribe({
                    // setNewData still runs on an empty result, so the old rows are cleared as the
                    // empty view shows.
                    if (it.isEmpty()) {
                        showEmptyView()
                    }
                    adapter.setNewData(it)
                    recyclerView.scrollToPosition(0)
                }, object : ErrorConsumer() {
                    override fun onError(resp: BaseResp?) {
                        CustomToast.makeNetErrorToast(mContext, resp?.msg)
                        showEmptyView()
                    }
                })
    }

    private fun onLoadMore() {
        // curPage changes only on success, so a failed load-more retried from the failed view asks
        // for the same page again.
        getRequestObservable(false).subscribe({
            adapter.addData(it)
        }, object : ErrorConsumer() {
            override fun onError(resp: BaseResp?) {
                CustomToast.makeNetErrorToast(mContext, resp?.msg)
                adapter.showLoadMoreFailedView()
            }
        })
    }

    private fun getRequestObservable(isRefresh: Boolean): Observable<List<PanelBean>> {
        return apiService.getReadMeterList(buildParams(isRefresh))
                .compose(AdvancedRetrofitHelper.rxObservableTransformer(this))
                .filter { it.data != null }
                .map {
                    val r = it.data
                    dealPageInfo(r.pageResult)
                    r.resultList
                }
    }

    private fun buildParams(isRefresh: Boolean): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        // Example: after the server reports curPage 2, a load-more sends "3", while a refresh
        // always sends "1" whatever curPage holds.
        params["curPage"] = if (isRefresh) "1" else (curPage + 1).toString()
        params["pageSize"] = "20"
        if (!filterType.isNullOrEmpty()) {
            params["type"] = filterType!!
        }
        if (!filterFrequency.isNullOrEmpty()) {
            params["period"] = filterFrequency!!
        }
        if (!filterGroup.isNullOrEmpty()) {
            params["group"] = filterGroup!!
        }

        // Only one search field is sent: index 0 maps to location, 1 to panelNum, and any other
        // value to serialNum.
        if (!keyword.isNullOrEmpty()) {
            // searchItemIndex selects the field the keyword is matched against
            val key = when (searchItemIndex) {
                0 -> "location"
                1 -> "panelNum"
                else -> "serialNum"
            }
            params[key] = keyword!!
        }
        return params
    }

    private fun dealPageInfo(pageResult: PageResult?) {
        if (pageResult != null) {
            // curPage takes the server's value rather than a local count, which keeps the next
            // load-more in step with the server.
            curPage = pageResult.curPage
            // Once the server reports no more pages, loadComplete stops the adapter from asking
            // for further pages.
            if (!pageResult.isHasMore) {
                adapter.loadComplete()
            }
        }
    }

    override fun goSearch() {
        PanelSearchActivity.startForResult(this, true, REQUEST_CODE_SEARCH)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results from both screens are ignored.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_CODE_SEARCH -> {
                // A successful return from search reloads the list with the current filters and
                // keyword.
                onRefresh()
            }
            REQUEST_CODE_DETAIL -> {
                if (data == null) return
                // A missing intent or a missing "panelBean" extra leaves the list unchanged.
                val resultItem = data.getSerializableExtra("panelBean") as PanelBean? ?: return
                if (Utils.isIndexInvalid(inDetailPosition, adapter.data.size)) return
                // The row is replaced in place instead of reloading the whole page, and the
                // hosting activity is marked RESULT_OK so its own caller can see that data
                // changed.
                adapter.data[inDetailPosition] = resultItem
                adapter.notifyDataSetChanged()
                activity?.setResult(Activity.RESULT_OK)
            }
        }
    }
}
