/*
 * Shows business-order search results in a paged list and delegates every load to the
 * SearchOrderView given through setSearchOrderView, which must be set before setContent runs.
 * setContent builds the list and starts the first search. The view then reports back through
 * fillData or addData for rows, dealPageInfo for paging, and showEmpty, erro and over for empty,
 * failed and finished states. curPage keeps the page the server last reported. inDetailPosition
 * remembers the tapped row so onResult can patch that row's caseStatus after the detail screen
 * returns.
 */
package com.braberel.manager.ui.search.fragments

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cn.com.uama.retrofitmanager.bean.PageResult

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.braberel.manager.R
import com.braberel.manager.app.BaseFragment
import com.braberel.manager.ui.businessorder.BusinessOrderDetailActivity
import com.braberel.manager.ui.businessorder.bean.BusinessOrderListItemBean
import com.braberel.manager.ui.search.adapter.SearchOrderAdapter
import com.braberel.manager.ui.search.interfaces.SearchOrderView
import com.braberel.manager.uitls.EmptyViewHelper
import com.braberel.manager.uitls.Utils

import yutiantian.normal.swipeRefresh.view.BaseSwipeRefreshLayout

class SearchOrderFragment : BaseFragment(), BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Lateinit, so setContent and every listener throw if setSearchOrderView was not called first.
     */
    private lateinit var searchOrderView: SearchOrderView
    /**
     * Sent to searchOrder and searchOrderMore. onRefresh resets it to 1, and dealPageInfo
     * otherwise overwrites it with the server's curPage.
     */
    private var curPage = 1
    private lateinit var emptyView: View
    private lateinit var adapter: SearchOrderAdapter
    /**
     * Row index of the last tap. It is -1 until the first tap and is read by onResult.
     */
    private var inDetailPosition = -1

    fun setSearchOrderView(searchOrderView: SearchOrderView) {
        this.searchOrderView = searchOrderView
    }

    override fun setContent() {
        requireView().findViewById<TextView>(R.id.search_title).setText("授权订单")
        requireView().findViewById<RecyclerView>(R.id.search_result_rv).layoutManager = LinearLayoutManager(mContext)
        adapter = SearchOrderAdapter()
        // Load-more is enabled with a page size of 20 rows.
        adapter.openLoadMore(20)
        adapter.setOnLoadMoreListener(this)
        emptyView = EmptyViewHelper.createEmptyView(mContext, requireView().findViewById<RecyclerView>(R.id.search_result_rv), R.drawable.search_result_icon, "暂无搜索结果")
        // Stays hidden while the first search runs. Only showEmpty makes it visible.
        emptyView.visibility = View.INVISIBLE
        adapter.setEmptyView(emptyView)
        requireView().findViewById<RecyclerView>(R.id.search_result_rv).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.search_result_rv).addOnItemTouchListener(object : OnItemClickListener() {
            override fun SimpleOnItemClick(baseQuickAdapter: BaseQuickAdapter<*>, view: View, i: Int) {
                inDetailPosition = i
                // Positions outside adapter.data are ignored before the item is cast and passed
                // on.
                if (Utils.isIndexInvalid(i, adapter.data.size)) return
                searchOrderView.searchOrderItemClick(adapter.getItem(i) as BusinessOrderListItemBean)
            }
        })
        requireView().findViewById<BaseSwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(this)
        // The first search always asks for page 1 with the refresh flag set.
        searchOrderView.searchOrder(true, curPage)
    }

    override fun onLoadMoreRequested() {
        // Passes curPage as last set by dealPageInfo or onRefresh. This fragment does not advance
        // it.
        searchOrderView.searchOrderMore(curPage)
    }

    override fun onRefresh() {
        curPage = 1
        searchOrderView.searchOrder(true, curPage)
    }

    fun fillData(resultList: List<BusinessOrderListItemBean>) {
        adapter.setNewData(resultList)
    }

    fun addData(resultList: List<BusinessOrderListItemBean>) {
        adapter.addData(resultList)
    }

    fun dealPageInfo(pageResult: PageResult) {
        // If the server reports curPage 3 and isHasMore false, curPage becomes 3 and loadComplete
        // stops further load-more calls.
        curPage = pageResult.curPage
        if (!pageResult.isHasMore) adapter.loadComplete()
    }

    fun showEmpty() {
        if (!emptyView.isShown) emptyView.visibility = View.VISIBLE
    }

    fun erro() {
        adapter.showLoadMoreFailedView()
    }

    fun over() {
        // Looked up as nullable so a missing refresh layout is skipped instead of failing.
        val refreshLayout = requireView().findViewById<BaseSwipeRefreshLayout?>(R.id.refresh_layout)
        if (refreshLayout != null && refreshLayout.isRefreshing) refreshLayout.isRefreshing = false
    }

    fun onResult(data: Intent?) {
        // Exits if no row was tapped or the list has since changed size so the index no longer
        // fits.
        if (Utils.isIndexInvalid(inDetailPosition, adapter.data.size)) return
        val resultStatus = BusinessOrderDetailActivity.getResultStatus(data)
        // An empty or absent status from the detail result leaves the row unchanged.
        if (TextUtils.isEmpty(resultStatus)) return
        // The !! relies on the bounds check above. Only the one row is redrawn.
        adapter.getItem(inDetailPosition)!!.caseStatus = resultStatus
        adapter.notifyItemChanged(inDetailPosition)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_search_result
    }
}
