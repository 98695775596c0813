/*
 * Shows service-order search results in a RecyclerView through a BaseQuickAdapter that supports
 * load-more, with swipe-to-refresh on top. Requests go through searchServiceOrderView, which
 * setContent points at the hosting SearchActivity before it issues the first request. A page-1
 * reply comes back through fillData, which replaces the rows, and a load-more reply through
 * fillMoreData, which appends them. Both pass through dealPageInfo, which syncs curPage with the
 * server and ends load-more once no pages remain. erro and end handle failures and stop the
 * refresh indicator, and inDetailPosition lets onResult write a new caseStatus back into the row
 * that was opened.
 */
package com.braberel.manager.ui.search.fragments

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.com.uama.retrofitmanager.bean.PageResult
import cn.com.uama.retrofitmanager.bean.PagedBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.braberel.manager.R
import com.braberel.manager.app.BaseFragment
import com.braberel.manager.ui.order.bean.ServiceOrderBean
import com.braberel.manager.ui.search.SearchActivity
import com.braberel.manager.ui.search.adapter.SearchServiceOrderAdapter
import com.braberel.manager.ui.search.interfaces.SearchServiceOrderView
import com.braberel.manager.uitls.EmptyViewHelper
import yutiantian.normal.swipeRefresh.view.BaseSwipeRefreshLayout

class SearchServiceOrderFragment : BaseFragment(), BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Handed to openLoadMore as the adapter's page size.
     */
    private val pageSize = 20
    /**
     * Moved forward by onLoadMoreRequested, reset to 1 by onRefresh and overwritten by the
     * server's value in dealPageInfo. For example, from page 1 a load-more requests page 2, and a
     * reply reporting curPage 2 keeps it there.
     */
    private var curPage = 1
    /**
     * Set to the clicked row's position when an order is opened, so onResult can update that
     * row's status.
     */
    private var inDetailPosition = -1

    private lateinit var searchServiceOrderView: SearchServiceOrderView
    private lateinit var mAdapter: SearchServiceOrderAdapter
    private lateinit var emptyView: View


    override fun getLayoutResId(): Int = R.layout.fragment_search_result

    fun setSearchServiceOrderView(searchServiceOrderView: SearchServiceOrderView) {
        this.searchServiceOrderView = searchServiceOrderView
    }

    override fun setContent() {
        view!!.findViewById<TextView>(R.id.search_title).text = "服务工单"
        view!!.findViewById<RecyclerView>(R.id.search_result_rv).layoutManager = LinearLayoutManager(mContext)
        mAdapter = SearchServiceOrderAdapter()
        mAdapter.openLoadMore(pageSize)
        mAdapter.setOnLoadMoreListener(this)
        emptyView = EmptyViewHelper.createEmptyView(mContext, view!!.findViewById(R.id.search_result_rv), R.drawable.search_result_icon, "暂无搜索结果")
        // Kept invisible until a reply or an error decides whether it should be shown, so it does
        // not appear before the first response.
        emptyView.visibility = View.INVISIBLE
        mAdapter.emptyView = emptyView
        view!!.findViewById<RecyclerView>(R.id.search_result_rv).adapter = mAdapter
        view!!.findViewById<RecyclerView>(R.id.search_result_rv).addOnItemTouchListener(object : OnItemClickListener() {
            override fun SimpleOnItemClick(baseQuickAdapter: BaseQuickAdapter<*>?, itemView: View?, position: Int) {
                // A missing item ends the click without changing inDetailPosition.
                val entity = mAdapter.getItem(position) ?: return
                inDetailPosition = position
                searchServiceOrderView.searchServiceOrderItemClick(entity)
            }

        })
        view!!.findViewById<BaseSwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(this)
        // Replaces any view set through setSearchServiceOrderView, and the cast fails if the host
        // activity is not a SearchActivity.
        searchServiceOrderView = getActivity() as SearchActivity
        searchServiceOrderView.searchServiceOrder(curPage)
    }

    override fun onLoadMoreRequested() {
        curPage++
        searchServiceOrderView.searchServiceOrder(curPage)
    }

    /**
     * Goes back to page 1, and the reply is expected through fillData, which replaces the
     * adapter's data.
     */
    override fun onRefresh() {
        curPage = 1
        searchServiceOrderView.searchServiceOrder(curPage)
    }

    fun fillData(data: PagedBean<ServiceOrderBean>) {
        val resultList = data.getResultList()
        dealPageInfo(data.getPageResult())
        setFreshData(resultList)
    }

    private fun setFreshData(data: List<ServiceOrderBean>?) {
        // A null or empty page makes the empty view visible, and setNewData is still called so
        // that old rows are cleared.
        if (data == null || data.isEmpty()) {
            if (!emptyView.isShown) {
                emptyView.visibility = View.VISIBLE
            }
        }
        mAdapter.setNewData(data)
    }

    /**
     * A null pageResult leaves both curPage and the load-more state as they are; a page with
     * isHasMore false calls loadComplete so no further load-more is requested.
     */
    private fun dealPageInfo(pageResult: PageResult?) {
        if (null != pageResult) {
            curPage = pageResult.curPage
            if (!pageResult.isHasMore)
                mAdapter.loadComplete()
        }
    }

    fun fillMoreData(data: PagedBean<ServiceOrderBean>) {
        // A null list appends nothing, but the page info is still applied so the load-more state
        // gets updated.
        data.getResultList()?.let { mAdapter.addData(it) }
        dealPageInfo(data.getPageResult())
    }

    fun erro() {
        // Every failure shows the empty view, whichever page was being requested.
        if (!emptyView.isShown) {
            emptyView.visibility = View.VISIBLE
        }
    }

    fun end() {
        // The refresh indicator is turned off only when it is currently spinning.
        if (null != view!!.findViewById<BaseSwipeRefreshLayout>(R.id.refresh_layout) && view!!.findViewById<BaseSwipeRefreshLayout>(R.id.refresh_layout).isRefreshing)
            view!!.findViewById<BaseSwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
    }

    fun onResult(data: Intent?) {
        // Only a position still inside the adapter's current data is updated, and only that row is
        // redrawn.
        if (inDetailPosition >= 0 && inDetailPosition < mAdapter.data.size) {
            val caseStatus = data!!.getStringExtra("caseStatus")
            mAdapter.getItem(inDetailPosition).caseStatus = caseStatus
            mAdapter.notifyItemChanged(inDetailPosition)
        }
    }
}
