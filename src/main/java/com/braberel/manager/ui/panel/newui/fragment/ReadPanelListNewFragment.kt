/*
 * Shows a paged list of meter-reading panels from PanelService, 20 rows per page. onRefresh
 * requests page 1 and replaces the adapter data, while onLoadMore requests curPage + 1 and
 * appends. Both use getRequestObservable, which builds parameters from the inherited filter and
 * keyword state and updates curPage through dealPageInfo before emitting rows. Tapping a row opens
 * the detail screen and remembers the position, so onActivityResult can replace that row with the
 * returned bean. In search mode pull-to-refresh is turned off and a loading indicator is shown
 * instead.
 */
package com.braberel.manager.ui.panel.newui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.com.uama.retrofitmanager.AdvancedRetrofitHelper
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.bean.PageResult
import cn.com.uama.retrofitmanager.rx.ErrorConsumer
import com.braberel.manager.R
import com.braberel.manager.core.extension.createApiService
import com.braberel.manager.model.bean.PanelBean
import com.braberel.manager.ui.allapps.utils.CommonUtils
import com.braberel.manager.ui.panel.PanelDetailActivity
import com.braberel.manager.ui.panel.PanelSearchActivity
import com.braberel.manager.ui.panel.api.PanelService
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.Utils
import io.reactivex.Observable

class ReadPanelListNewFragment : PanelListNewFragment() {
    
    private val apiService by lazy { createApiService<PanelService>() }
    /**
     * Last page number the server reported, 0 before any load.
     */
    private var curPage = 0
    /**
     * Set when a row is tapped and read in onActivityResult, where -1 counts as invalid.
     */
    private var inDetailPosition = -1
    
    companion object {
        private const val REQUEST_CODE_DETAIL = 1
        private const val REQUEST_CODE_SEARCH = 2
        
        fun getInstance(isSearch: Boolean = false): ReadPanelListNewFragment {
            val fragment = ReadPanelListNewFragment()
            val bundle = Bundle()
            // The base setContent reads this flag to set isSearch.
            bundle.putBoolean(EXTRA_IS_SEARCH, isSearch)
            fragment.arguments = bundle
            return fragment
        }
    }
    
    override fun setContent() {
        // Must run first, so the adapter is attached and isSearch is set before they are used
        // here.
        super.setContent()
        
        // This threshold matches the pageSize of "20" that buildParams sends.
        adapter.openLoadMore(20)
        adapter.setOnLoadMoreListener { onLoadMore() }
        adapter.setReadClickListener { position, item ->
            if (Utils.isIndexInvalid(position, adapter.data.size)) {
                return@setReadClickListener }
            inDetailPosition = position
            PanelDetailActivity.startForResult(this, item, REQUEST_CODE_DETAIL)
        }
        
        // In search mode nothing loads here, and the list only fills when a search is run.
        if (isSearch) {
            view!!.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isEnabled = false
        } else {
            view!!.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isEnabled = true
            view!!.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { onRefresh() }
            onRefresh()
        }
    }
    
    override fun goSearch() {
        PanelSearchActivity.startForResult(this, true, REQUEST_CODE_SEARCH)
    }
    
    /**
     * Sets the filters directly without the dialog and leaves filterGroup as it was.
     */
    fun filterData(filterType: String, filterFrequency: String) {
        this.filterType = filterType
        this.filterFrequency = filterFrequency
        onRefresh()
    }
    
    fun search(keyword: String) {
        this.keyword = keyword
        // An empty keyword leaves search mode, and the refresh below then sends no keyword field
        // at all.
        isSearch = !CommonUtils.isEmpty(keyword)
        
        if (isSearch) {
            view!!.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isEnabled = false
        } else {
            view!!.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isEnabled = true
            view!!.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { onRefresh() }
        }
        onRefresh()
    }
    
    override fun onRefresh() {
        // A search shows the loading dialog, and a normal list shows the swipe spinner.
        if (isSearch) showLoading() else view!!.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
        
        getRequestObservable(true)
            .doAfterTerminate {
                view!!.findViewById<SwipeRefreshLayout?>(R.id.refreshLayout)?.isRefreshing = false
                misLoading()
            }.subscribe({ data ->
                if (data.isEmpty()) {
                    // Nothing is returned early here, so the empty list is still set on the
                    // adapter below.
                    showEmptyView()
                }
                adapter.setNewData(data)
                // After the data is replaced, the list jumps back to the top.
                view!!.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
            }, object : ErrorConsumer() {
                override fun onError(baseResp: BaseResp?) {
                    CustomToast.makeNetErrorToast(mContext, baseResp?.msg)
                    showEmptyView()
                }
            })
    }
    
    private fun onLoadMore() {
        getRequestObservable(false)
            .subscribe({ data -> adapter.addData(data) }, object : ErrorConsumer() {
                override fun onError(baseResp: BaseResp?) {
                    CustomToast.makeNetErrorToast(mContext, baseResp?.msg)
                    // A failed page shows the retry footer and leaves the rows already loaded in
                    // place.
                    adapter.showLoadMoreFailedView()
                }
            })
    }
    
    private fun getRequestObservable(isRefresh: Boolean): Observable<List<PanelBean>> {
        val params = buildParams(isRefresh)
        return apiService.getReadMeterList(params)
            .compose(AdvancedRetrofitHelper.rxObservableTransformer(this))
            .filter { it.data != null }
            .map {
                val result = it.data
                // Runs inside map, so curPage is already updated when the subscriber receives the
                // rows.
                dealPageInfo(result.pageResult)
                result.resultList
            }
    }
    
    private fun buildParams(isRefresh: Boolean): MutableMap<String, String> {
        val params = mutableMapOf<String, String>()
        // For example, with curPage at 3, load-more sends "4", while a refresh always sends "1".
        params["curPage"] = if (isRefresh) "1" else (curPage + 1).toString()
        params["pageSize"] = "20"
        
        // Null or empty filters are left out of the request entirely.
        filterType.takeIf { !it.isNullOrEmpty() }?.let { params["type"] = it }
        filterFrequency.takeIf { !it.isNullOrEmpty() }?.let { params["period"] = it }
        filterGroup.takeIf { !it.isNullOrEmpty() }?.let { params["group"] = it }
        
        // The selected search field decides which parameter carries the keyword
        keyword.takeIf { !it.isNullOrEmpty() }?.let {
            // For example, index 1 with keyword "A12" sends panelNum=A12, and any index other than
            // 0, 1 or 2 uses serialNum.
            val searchKey = when (searchItemIndex) {
                1 -> "panelNum"
                2 -> "serialNum"
                0 -> "location"
                else -> "serialNum"
            }
            params[searchKey] = it
        }
        
        return params
    }
    
    private fun dealPageInfo(pageResult: PageResult?) {
        // A null pageResult leaves curPage and the load-more state unchanged.
        pageResult?.let {
            curPage = it.curPage
            // When there are no more pages, load-more stops so no further page is requested.
            if (!it.isHasMore) {
                adapter.loadComplete()
            }
        }
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results from either screen are ignored.
        if (resultCode != Activity.RESULT_OK) return
        
        when (requestCode) {
            REQUEST_CODE_DETAIL -> {
                (data?.getSerializableExtra("panelBean") as PanelBean?)?.let {
                    if (Utils.isIndexInvalid(inDetailPosition, adapter.data.size)) { return }
                    adapter.data[inDetailPosition] = it
                    adapter.notifyDataSetChanged()
                    // Passes the change on to the host activity so its caller can react.
                    activity?.setResult(Activity.RESULT_OK)
                }
            }
            // Returning from the search screen with OK reloads the list.
            REQUEST_CODE_SEARCH -> onRefresh()
        }
    }
}
