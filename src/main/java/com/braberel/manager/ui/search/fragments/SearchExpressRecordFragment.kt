/*
 * Shows paged express-record search results in a RecyclerView inside a swipe-refresh layout.
 * setSearchExpView must be called before setContent. setContent builds the SearchExpAdapter, wires
 * the reload, pull-to-refresh, item-tap and load-more listeners, attaches the adapter, and then
 * requests the adapter's current page. Results arrive through fillData or erro, and both stop the
 * refresh animation. onResult restarts the search the same way a refresh does.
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
import com.braberel.manager.model.bean.UserExpressBean
import com.braberel.manager.ui.search.adapter.SearchExpAdapter
import com.braberel.manager.ui.search.interfaces.SearchExpView
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.DividerItemDecoration
import com.braberel.manager.uitls.ListUtils
import yutiantian.normal.swipeRefresh.view.BaseSwipeRefreshLayout

class SearchExpressRecordFragment : BaseFragment() {


    private lateinit var searchExpView: SearchExpView
    /**
     * Created in setContent. fillData, erro and onResult dereference it with !!, so they must not
     * run before setContent.
     */
    private var mAdapter: SearchExpAdapter? = null

    fun setSearchExpView(searchExpView: SearchExpView) {
        this.searchExpView = searchExpView
    }


    override fun setContent() {
        (view.findViewById<TextView>(R.id.search_title)).setText("快递记录")
        view.findViewById<RecyclerView>(R.id.search_result_rv).setLayoutManager(LinearLayoutManager(mContext))
        mAdapter = SearchExpAdapter(mContext, view.findViewById(R.id.search_result_rv))
        // Reload, pull-to-refresh and onResult share one sequence: scroll to the top, reset the
        // adapter's paging, then request curPage. Requesting before resetPage would fetch a stale
        // page.
        mAdapter!!.setReloadListener(BaseQuickAdapter.RequestLoadMoreListener {
            view.findViewById<RecyclerView>(R.id.search_result_rv).smoothScrollToPosition(0)
            // 请求网络
            mAdapter!!.resetPage()
            searchExpView.searchExp(mAdapter!!.curPage)
        })

        val mRefreshLayout = view.findViewById<BaseSwipeRefreshLayout>(R.id.refresh_layout)
        mRefreshLayout.setOnRefreshListener {
            view.findViewById<RecyclerView>(R.id.search_result_rv).smoothScrollToPosition(0)
            // 请求网络
            mAdapter!!.resetPage()
            searchExpView.searchExp(mAdapter!!.curPage)
        }
        view.findViewById<RecyclerView>(R.id.search_result_rv).addOnItemTouchListener(object : OnItemClickListener() {
            override fun SimpleOnItemClick(baseQuickAdapter: BaseQuickAdapter<*>, view: View, i: Int) {
                //条目为空时提示服务器错误
                if (mAdapter!!.getItem(i) == null) {
                    CustomToast.serverError(mContext)
                } else {
                    searchExpView.searchExpItemClick(mAdapter!!.getItem(i))
                }
            }
        })

        // Load-more uses the adapter's page size. Each load-more request asks for whatever curPage
        // the adapter holds at that moment, with no reset.
        mAdapter!!.openLoadMore(mAdapter!!.pageSize)
        mAdapter!!.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { searchExpView.searchExp(mAdapter!!.curPage) })

        view.findViewById<RecyclerView>(R.id.search_result_rv).adapter = mAdapter
        view.findViewById<RecyclerView>(R.id.search_result_rv).addItemDecoration(DividerItemDecoration(mContext, 1, R.drawable.list_divider))

        searchExpView.searchExp(mAdapter!!.curPage)
    }


    fun fillData(bean: PagedBean<UserExpressBean>) {

        val mData = bean.getResultList()
        mAdapter!!.setData(mData, bean.getPageResult())
        // Checks the adapter's data after setData, not mData, to decide whether to show the empty
        // view.
        if (ListUtils.isListEmpty<UserExpressBean>(mAdapter!!.getData())) {
            mAdapter!!.setEmptyLoadView("暂无搜索结果", R.drawable.search_result_icon)
        }
        // Both fillData and erro call refreshComplete, so the spinner stops whether the request
        // succeeded or failed.
        view.findViewById<BaseSwipeRefreshLayout>(R.id.refresh_layout).refreshComplete()
    }

    fun erro() {
        mAdapter!!.setErrorLoadView()
        view.findViewById<BaseSwipeRefreshLayout>(R.id.refresh_layout).refreshComplete()
    }

    fun onResult() {
        view.findViewById<RecyclerView>(R.id.search_result_rv).smoothScrollToPosition(0)
        // 请求网络
        mAdapter!!.resetPage()
        searchExpView.searchExp(mAdapter!!.curPage)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_search_result
    }

}
