/*
 * Fetches exit registrations page by page from ItemOutService.getItemOutList into
 * ItemOutRecyclerAdapter. A non-zero type is sent as outStatus, loads at once and allows
 * pull-to-refresh. Type 0 disables both and waits for search from the host activity. load(1)
 * replaces the list, later pages append, and curPage tracks the last page the server confirmed.
 * Requests live in compositeDisposable until the view is destroyed.
 */
package com.braberel.manager.ui.itemout.news

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.rx.ErrorConsumer
import com.braberel.manager.R
import com.braberel.manager.core.extension.pagedListTrans
import com.braberel.manager.ui.itemout.adapter.ItemOutRecyclerAdapter
import com.braberel.manager.ui.itemout.api.ItemOutService
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.DialogManager
import com.braberel.manager.uitls.EmptyViewHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.SimpleClickListener
import io.reactivex.disposables.CompositeDisposable

/**
 * 出门登记列表：type 1 未出门、2 已出门；type 0 为搜索，输入关键字后才加载。
 * 点一条看详情（审核、放行后刷新），点业主姓名或电话图标拨打业主电话。
 */
class ItemsOutFragment : Fragment() {

    companion object {
        /**
         * Sent as pageSize and also given to openLoadMore, so the adapter's page size matches the
         * requests.
         */
        private const val PAGE_SIZE = 20
        private const val REQUEST_CODE_DETAIL = 1

        fun newInstance(bundle: Bundle): ItemsOutFragment = ItemsOutFragment().apply { arguments = bundle }
    }

    private val apiService by lazy { RetrofitManager.createService(ItemOutService::class.java) }
    private val compositeDisposable = CompositeDisposable()
    private val adapter = ItemOutRecyclerAdapter()
    private lateinit var refreshLayout: SwipeRefreshLayout
    /**
     * Falls back to 0 (search mode) when no arguments were set; getInt also returns 0 for a
     * missing key.
     */
    private val type by lazy { arguments?.getInt("type") ?: 0 }
    /**
     * Empty means the keyword parameter is left out of the request.
     */
    private var keyword = ""
    /**
     * Last page the server returned; load-more asks for curPage + 1.
     */
    private var curPage = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_items_out, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshLayout = view.findViewById(R.id.refreshLayout)
        refreshLayout.setOnRefreshListener { load(1) }
        // In search mode pull-to-refresh is off, so only search() starts a reload.
        refreshLayout.isEnabled = type != 0
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter.openLoadMore(PAGE_SIZE)
        adapter.setOnLoadMoreListener { load(curPage + 1) }
        adapter.setEmptyView(EmptyViewHelper.createDefaultEmptyView(context, recyclerView))
        recyclerView.adapter = adapter
        recyclerView.addOnItemTouchListener(object : SimpleClickListener() {
            override fun onItemClick(adapter: BaseQuickAdapter<*>?, view: View?, position: Int) {
                val intent = Intent(context, ItemOutDetailActivity::class.java)
                        .putExtra("goodsOutId", this@ItemsOutFragment.adapter.getItem(position).goodsOutId)
                startActivityForResult(intent, REQUEST_CODE_DETAIL)
            }

            override fun onItemLongClick(adapter: BaseQuickAdapter<*>?, view: View?, position: Int) {
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*>?, view: View?, position: Int) {
                DialogManager.sendCall(context, this@ItemsOutFragment.adapter.getItem(position).ownerMobile)
            }

            override fun onItemChildLongClick(adapter: BaseQuickAdapter<*>?, view: View?, position: Int) {
            }
        })
        // Search mode loads nothing until search() supplies a keyword.
        if (type != 0) load(1)
    }

    /**
     * Any new keyword, even an empty one, restarts the list from page 1.
     */
    fun search(keyword: String) {
        this.keyword = keyword
        load(1)
    }

    private fun load(page: Int) {
        val params = mutableMapOf("curPage" to page.toString(), "pageSize" to PAGE_SIZE.toString())
        // Search mode leaves out outStatus, so its results are not filtered by status.
        if (type != 0) params["outStatus"] = type.toString()
        if (keyword.isNotEmpty()) params["keyword"] = keyword
        compositeDisposable.add(apiService.getItemOutList(params).pagedListTrans()
                .doOnTerminate { refreshLayout.isRefreshing = false }
                .subscribe({
                    // Prefers the page number echoed by the server and falls back to the requested
                    // one. For example, requesting page 3 with no pageResult still sets curPage to
                    // 3.
                    curPage = it.pageResult?.curPage ?: page
                    // Page 1 replaces the whole list (refresh, search, return from detail) and
                    // later pages append. A null resultList counts as an empty page.
                    if (page == 1) adapter.setNewData(it.resultList ?: mutableListOf()) else adapter.addData(it.resultList ?: mutableListOf())
                    // Anything but an explicit hasMore of true ends load-more, including a missing
                    // pageResult.
                    if (it.pageResult?.isHasMore != true) adapter.loadComplete()
                }, object : ErrorConsumer() {
                    override fun onError(resp: BaseResp?) {
                        CustomToast.makeNetErrorToast(context, resp?.msg)
                        // Only load-more failures show the retry footer. A failed page 1 keeps the
                        // current list and shows just the toast.
                        if (page > 1) adapter.showLoadMoreFailedView()
                    }
                }))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK return reloads page 1; any other return keeps the loaded pages as they
        // are.
        if (requestCode == REQUEST_CODE_DETAIL && resultCode == Activity.RESULT_OK) load(1)
    }

    override fun onDestroyView() {
        // clear disposes pending requests, so their callbacks no longer touch refreshLayout or the
        // adapter after the view is gone. The container stays usable for a recreated view.
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
