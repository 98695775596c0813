/*
 * Shows paged visitor search results in a RecyclerView and hands the actual searching to a
 * SearchVisitorView host, which answers with fillData on success or error on failure. The adapter
 * holds the paging state: each request asks the host for the page in mAdapter.curPage. Reload,
 * pull-to-refresh and onResult all reset that page and request it again after scrolling to the
 * top. Load-more requests curPage as it stands. setSearchVisitorView must run before setContent,
 * because setContent starts the first search through that host.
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
import com.braberel.manager.ui.search.adapter.SearchVisitorMainAdapter
import com.braberel.manager.ui.search.interfaces.SearchVisitorView
import com.braberel.manager.ui.sharedparking.bean.VisitInfoBean
import com.braberel.manager.uitls.DividerItemDecoration
import com.braberel.manager.uitls.ListUtils

import yutiantian.normal.swipeRefresh.view.BaseSwipeRefreshLayout

class SearchVisitorFragment : BaseFragment() {

    private lateinit var mAdapter: SearchVisitorMainAdapter

    /**
     * Lateinit, so any search or click before setSearchVisitorView is called throws instead of
     * silently doing nothing.
     */
    private lateinit var searchVisitorView: SearchVisitorView

    fun setSearchVisitorView(searchVisitorView: SearchVisitorView) {
        this.searchVisitorView = searchVisitorView
    }

    override fun setContent() {
        requireView().findViewById<TextView>(R.id.search_title).text = "访客查询"
        requireView().findViewById<RecyclerView>(R.id.search_result_rv).layoutManager = LinearLayoutManager(mContext)
        mAdapter = SearchVisitorMainAdapter(mContext, requireView().findViewById<RecyclerView>(R.id.search_result_rv))
        // Reloading restarts the search from the first page
        mAdapter.setReloadListener {
            requireView().findViewById<RecyclerView>(R.id.search_result_rv).smoothScrollToPosition(0)
            mAdapter.resetPage()
            searchVisitorView.searchVisitor(mAdapter.curPage)
        }
        // Pull-to-refresh repeats the reload steps: scroll to the top, reset paging, then request
        // the page the adapter now reports.
        requireView().findViewById<BaseSwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            requireView().findViewById<RecyclerView>(R.id.search_result_rv).smoothScrollToPosition(0)
            mAdapter.resetPage()
            searchVisitorView.searchVisitor(mAdapter.curPage)
        }
        requireView().findViewById<RecyclerView>(R.id.search_result_rv).addOnItemTouchListener(object : OnItemClickListener() {
            override fun SimpleOnItemClick(baseQuickAdapter: BaseQuickAdapter<*>, view: View, position: Int) {
                // Positions below zero or at or past data.size are dropped before getItem is
                // reached. A null item is also dropped, so the host only ever receives a real
                // VisitInfoBean.
                if (position < 0 || position >= mAdapter.data.size) {
                    return
                }
                val item = mAdapter.getItem(position) ?: return
                searchVisitorView.searchVisitorItemClick(position, item)
            }
        })
        // The load-more listener asks for whatever curPage the adapter holds at that moment; this
        // fragment never advances the page itself.
        mAdapter.openLoadMore(mAdapter.pageSize)
        mAdapter.setOnLoadMoreListener { searchVisitorView.searchVisitor(mAdapter.curPage) }
        requireView().findViewById<RecyclerView>(R.id.search_result_rv).adapter = mAdapter
        requireView().findViewById<RecyclerView>(R.id.search_result_rv).addItemDecoration(DividerItemDecoration(mContext, 1, R.drawable.list_divider))
        // The initial request is sent only after the listeners and the adapter are attached, so
        // the first result has a list to fill.
        searchVisitorView.searchVisitor(mAdapter.curPage)
    }

    fun fillData(data: PagedBean<VisitInfoBean>) {
        val pageResult = data.pageResult
        mAdapter.setData(data.resultList, pageResult)
        // Emptiness is checked on the adapter's data after setData, not on the incoming list, so
        // the empty view reflects what the adapter now holds.
        if (ListUtils.isListEmpty(mAdapter.data)) {
            mAdapter.setEmptyLoadView("暂无搜索结果", R.drawable.search_result_icon)
        }
    }

    /**
     * Only stops the refresh indicator; rows already shown stay in the adapter.
     */
    fun error() {
        requireView().findViewById<BaseSwipeRefreshLayout>(R.id.refresh_layout).setRefreshing(false)
    }

    /**
     * Lets the host restart the search from the first page with the same steps as pull-to-refresh.
     */
    fun onResult() {
        requireView().findViewById<RecyclerView>(R.id.search_result_rv).smoothScrollToPosition(0)
        mAdapter.resetPage()
        searchVisitorView.searchVisitor(mAdapter.curPage)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_search_result
}
