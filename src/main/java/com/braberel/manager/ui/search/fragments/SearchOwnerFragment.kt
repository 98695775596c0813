/*
 * Shows owner search results in a paged list. The paging state lives in SearchOwnerAdapter,
 * reached through getCurPage, resetPage and setData, so this fragment only routes events to the
 * SearchOwnerView. That view must be set before setContent runs. Reload, pull-to-refresh and
 * onResult each reset the adapter's page, scroll to the top and fetch again. Load-more fetches the
 * adapter's current page without resetting it. Answers come back through fillData or error, and
 * both end the refresh animation.
 */
package com.braberel.manager.ui.search.fragments

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.uama.retrofitmanager.bean.PagedBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.braberel.manager.R
import com.braberel.manager.app.BaseFragment
import com.braberel.manager.model.bean.OwnerSearchBean
import com.braberel.manager.ui.search.adapter.SearchOwnerAdapter
import com.braberel.manager.ui.search.interfaces.SearchOwnerView
import com.braberel.manager.uitls.DividerItemDecoration
import com.braberel.manager.uitls.ListUtils

import yutiantian.normal.swipeRefresh.view.BaseSwipeRefreshLayout

class SearchOwnerFragment : BaseFragment() {
    /**
     * Lateinit, so setSearchOwnerView must precede setContent and every callback.
     */
    private lateinit var searchOwnerView: SearchOwnerView
    private lateinit var searchOwnerAdapter: SearchOwnerAdapter
    private var tempPosition = -1

    fun setSearchOwnerView(searchOwnerView: SearchOwnerView) {
        this.searchOwnerView = searchOwnerView
    }

    override fun setContent() {
        requireView().findViewById<TextView>(R.id.search_title).setText("业主查询")
        requireView().findViewById<RecyclerView>(R.id.search_result_rv).layoutManager = LinearLayoutManager(mContext)
        searchOwnerAdapter = SearchOwnerAdapter(mContext, requireView().findViewById(R.id.search_result_rv))
        // The load-more threshold comes from the adapter's own pageSize, not a fixed number.
        searchOwnerAdapter.openLoadMore(searchOwnerAdapter.pageSize)
        searchOwnerAdapter.setOnLoadMoreListener { searchOwnerView.searchOwner(searchOwnerAdapter.getCurPage()) }
        // The same three steps as pull-to-refresh and onResult. The page is reset before scrolling
        // and fetching, so getCurPage returns the restarted page.
        searchOwnerAdapter.setReloadListener {
            searchOwnerAdapter.resetPage()
            requireView().findViewById<RecyclerView>(R.id.search_result_rv).scrollToPosition(0)
            searchOwnerView.searchOwner(searchOwnerAdapter.getCurPage())
        }
        requireView().findViewById<BaseSwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            searchOwnerAdapter.resetPage()
            requireView().findViewById<RecyclerView>(R.id.search_result_rv).scrollToPosition(0)
            searchOwnerView.searchOwner(searchOwnerAdapter.getCurPage())
        }
        requireView().findViewById<RecyclerView>(R.id.search_result_rv).adapter = searchOwnerAdapter
        requireView().findViewById<RecyclerView>(R.id.search_result_rv).addItemDecoration(DividerItemDecoration(mContext, 1, R.drawable.normal_divider))
        requireView().findViewById<RecyclerView>(R.id.search_result_rv).addOnItemTouchListener(object : OnItemClickListener() {
            override fun SimpleOnItemClick(baseQuickAdapter: BaseQuickAdapter<*>?, view: View?, i: Int) {
                tempPosition = i
                searchOwnerView.searchOwnerItemClick(searchOwnerAdapter.getItem(i) as OwnerSearchBean)
            }
        })
        // The first fetch uses whatever page the new adapter starts on.
        searchOwnerView.searchOwner(searchOwnerAdapter.getCurPage())
    }

    fun fillData(data: PagedBean<OwnerSearchBean>) {
        // Ends the pull-to-refresh spinner before the rows are applied, whichever path started the
        // load.
        requireView().findViewById<BaseSwipeRefreshLayout>(R.id.refresh_layout).refreshComplete()
        val pageResult = data.getPageResult()
        // Page bookkeeping is left to the adapter, which receives the PageResult along with the
        // rows.
        searchOwnerAdapter.setData(data.resultList, pageResult)
        // Checked on adapter.data after setData, so it reflects what the adapter now holds rather
        // than only this response's list.
        if (ListUtils.isListEmpty(searchOwnerAdapter.data)) searchOwnerAdapter.setEmptyLoadView("暂无搜索结果", R.drawable.search_result_icon)
    }

    fun error() {
        // Shows the adapter's error view and stops the spinner so a failed load does not leave it
        // running.
        searchOwnerAdapter.setErrorLoadView()
        requireView().findViewById<BaseSwipeRefreshLayout>(R.id.refresh_layout).refreshComplete()
    }

    fun onResult() {
        println("SearchOwnerFragment Result")
        // After returning from a result, the list is refetched from a reset page and scrolled to
        // the top.
        searchOwnerAdapter.resetPage()
        requireView().findViewById<RecyclerView>(R.id.search_result_rv).scrollToPosition(0)
        searchOwnerView.searchOwner(searchOwnerAdapter.getCurPage())
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_search_result
    }
}
