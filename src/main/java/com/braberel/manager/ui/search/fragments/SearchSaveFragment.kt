/*
 * Shows deposit search results in a LoadMoreListView with pull-to-refresh, while the actual
 * fetching is done through SearchSaveView.searchSave, which is given the isRefresh flag, the
 * LoadView and curPage. Results and outcomes come back through fillData, erro and onEnd, and
 * fillData reads isRefresh to decide whether to replace the list or append to it.
 * setSearchSaveView has to be called before setContent runs, because setContent sends the first
 * request through the lateinit searchSaveView. passPosition remembers the clicked row so onResult
 * can patch that row's status afterwards.
 */
package com.braberel.manager.ui.search.fragments

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.com.uama.retrofitmanager.bean.PagedBean
import com.braberel.manager.R
import com.braberel.manager.app.BaseFragment
import com.braberel.manager.ui.save.bean.DepositBean
import com.braberel.manager.ui.search.adapter.SearchSaveAdapter
import com.braberel.manager.ui.search.interfaces.SearchSaveView
import com.braberel.manager.uitls.ListUtils
import com.braberel.manager.uitls.RefreshUtils
import com.braberel.manager.widget.LoadMoreListView
import com.braberel.manager.widget.LoadView

class SearchSaveFragment : BaseFragment(), LoadMoreListView.OnLoadMoreListener {

    private lateinit var searchSaveView: SearchSaveView
    private lateinit var adapter: SearchSaveAdapter
    internal var refresh: Boolean = false
    private lateinit var loadView: LoadView
    internal var entities: MutableList<DepositBean> = ArrayList()
    /**
     * Set to true for the first load, a reload and a pull-to-refresh, and to false for load-more;
     * fillData and erro both branch on it.
     */
    private var isRefresh: Boolean = false
    /**
     * Taken from the server's pageResult.curPage in fillData and passed unchanged with every
     * request, since this fragment never increments it itself.
     */
    private var curPage = 1
    /**
     * Stays at -1 until a row is clicked, and onResult ignores it while it is outside the list's
     * range.
     */
    private var passPosition = -1
    fun setSearchSaveView(searchSaveView: SearchSaveView) {
        this.searchSaveView = searchSaveView
    }

    override fun getLayoutResId(): Int = R.layout.fragment_search_save

    override fun setContent() {
        loadView = LoadView.create(activity)
        (view!!.findViewById(R.id.exp_list) as LoadMoreListView).setOnLoadMoreListener(this)
        RefreshUtils.initSwipeRefresh(mContext, view!!.findViewById(R.id.refresh_layotut) as SwipeRefreshLayout) { refreshs() }
        // A retry from the LoadView counts as a full refresh, so a successful reply replaces the
        // list.
        loadView.setReloadListener {
            isRefresh = true
            searchSaveView.searchSave(isRefresh, loadView, curPage)
        }
        adapter = SearchSaveAdapter()
        adapter.setContext(mContext).setItems(entities)
        (view!!.findViewById(R.id.exp_list) as LoadMoreListView).adapter = adapter
        (view!!.findViewById(R.id.exp_list) as LoadMoreListView).setOnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            if (position < entities.size) {
                passPosition = position
                searchSaveView.searchSaveItemClick(entities[position])
            }
        }
        isRefresh = true
        searchSaveView.searchSave(isRefresh, loadView, curPage)
    }

    /**
     * Scrolls back to the top and resets the list's paging before asking for fresh data.
     */
    fun refreshs() {
        (view!!.findViewById(R.id.exp_list) as LoadMoreListView).setSelection(0)
        refresh = true
        (view!!.findViewById(R.id.exp_list) as LoadMoreListView).resetPage()
        isRefresh = true
        searchSaveView.searchSave(isRefresh, loadView, curPage)
    }

    override fun onLoadMore() {
        isRefresh = false
        searchSaveView.searchSave(isRefresh, loadView, curPage)
    }

    fun fillData(data: PagedBean<DepositBean>) {
        val pageResult = data.pageResult
        if (pageResult != null) {
            this.curPage = pageResult.curPage
            (view!!.findViewById(R.id.exp_list) as LoadMoreListView).setCanLoadMore(pageResult.isHasMore)
        }
        val resultList = data.resultList
        if (resultList != null) {
            // Only a refresh clears the list. For example, a refresh returning 10 rows leaves 10,
            // and a following load-more returning 10 leaves 20.
            if (isRefresh)
                entities.clear()
            entities.addAll(resultList)
            adapter.notifyDataSetChanged()
            // On a load-more reply only the footer is finished, so the LoadView's state is left
            // untouched.
            if (!isRefresh) {
                (view!!.findViewById(R.id.exp_list) as LoadMoreListView).onLoadMoreComplete()
                return
            }
            // This is reached only on a refresh, and an empty result shows the no-results state
            // instead of the list.
            if (entities.size == 0)
                loadView.onNoDate("暂无搜索结果", R.drawable.search_result_icon)
            else
                loadView.onloadFinish();
        }
    }

    fun erro() {
        // When the first page fails, the full error view is shown; on later pages, only an
        // in-progress load-more is ended.
        if (curPage == 1)
            loadView.onError()
        else {
            if (!isRefresh)
                (view!!.findViewById(R.id.exp_list) as LoadMoreListView).onLoadMoreComplete()
        }
    }

    fun onEnd() {
        if ((view!!.findViewById(R.id.refresh_layotut) as SwipeRefreshLayout?) != null)
            RefreshUtils.refreshComplete(mContext, view!!.findViewById(R.id.refresh_layotut) as SwipeRefreshLayout)
    }

    fun onResult(data: Intent?) {
        val status = data!!.getStringExtra("status")
        // The status is applied only when the result carries one and the clicked position is still
        // inside the current list, which may have shrunk after a refresh.
        if (status != null && ListUtils.isListEmpty(entities).not()) {
            if (passPosition in 0..(entities.size - 1)) {
                entities[passPosition].status = status
                adapter.notifyDataSetChanged()
            }
        }
    }
}
