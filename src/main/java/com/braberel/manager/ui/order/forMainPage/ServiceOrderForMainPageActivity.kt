/*
 * Paged list of service orders fetched from listUrl, which subclasses override to use another
 * endpoint. setContent builds the RecyclerView and adapter. refresh (page 1) and the adapter's
 * load-more callback (curPage + 1) both go through load. On success load records the page it got,
 * replaces or appends rows, and ends load-more when the server reports no next page. Tapping a row
 * opens OrderDetailActivity with that order's caseId.
 */
package com.braberel.manager.ui.order.forMainPage

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback
import cn.com.uama.retrofitmanager.bean.SimplePagedListResp
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.ui.order.OrderDetailActivity
import com.braberel.manager.ui.order.api.OrderService
import com.braberel.manager.ui.order.bean.ServiceOrderBean
import com.braberel.manager.ui.search.adapter.SearchServiceOrderAdapter
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.EmptyViewHelper
import com.braberel.manager.uitls.NetManager
import com.braberel.manager.uitls.UIHelper
import com.braberel.manager.uitls.UrlConstant
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import retrofit2.Call

/**
 * 服务工单：工作台带来的状态（"status"，没有时为全部）下的工单，分页加载，点开看详情
 */
open class ServiceOrderForMainPageActivity : BaseTitleLoadViewActivity() {

    /** 列表的接口路径 */
    protected open val listUrl: String = UrlConstant.ServiceOrder.SERVICE_ORDER_LIST

    /** 已加载到的页 */
    private var curPage = 1
    private lateinit var adapter: SearchServiceOrderAdapter

    override fun getLayoutResId(): Int = R.layout.activity_module_list

    override fun getTitleString(): String = "服务工单"

    override fun setContent() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = SearchServiceOrderAdapter()
        adapter.openLoadMore(NetManager.PAGE_SIZE)
        // Asks for the page after the last one that succeeded. curPage only moves in onSuccess, so
        // after a failure the same next page is requested the next time load-more fires.
        adapter.setOnLoadMoreListener { load(curPage + 1) }
        adapter.emptyView = EmptyViewHelper.createDefaultEmptyView(mContext, recyclerView)
        recyclerView.adapter = adapter
        recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun SimpleOnItemClick(baseQuickAdapter: BaseQuickAdapter<*>?, view: View?, position: Int) {
                val intent = Intent(mContext, OrderDetailActivity::class.java)
                // Passes only the id; the detail screen fetches the full order itself.
                intent.putExtra("caseId", adapter.getItem(position).caseId)
                UIHelper.jump(mContext, intent)
            }
        })
    }

    override fun refresh() {
        // Page 1 replaces the list, so a refresh discards every appended page and starts counting
        // again.
        load(1)
    }

    /** 第一页替换列表，之后的页追加；没有下一页时结束加载更多 */
    private fun load(page: Int) {
        val params: MutableMap<String, String> = HashMap()
        NetManager.addPageParams(params, page)
        // A missing status extra means no status parameter is sent; the extra's key is reused as
        // the query name.
        intent.getStringExtra(EXTRA_STATUS)?.let { params["status"] = it }
        advanceEnqueue(RetrofitManager.createService(OrderService::class.java).getOrderList(listUrl, params), object : SimpleRetrofitCallback<SimplePagedListResp<ServiceOrderBean>>() {
            override fun onSuccess(call: Call<SimplePagedListResp<ServiceOrderBean>>, resp: SimplePagedListResp<ServiceOrderBean>) {
                val data = resp.data ?: return
                // Set before rendering so the next load-more asks for page + 1. A null data body
                // returns early and leaves curPage as it was. For example, after pages 1 and 2
                // succeed, curPage is 2 and load-more requests 3.
                curPage = page
                if (page == 1) {
                    adapter.setNewData(data.resultList)
                } else {
                    data.resultList?.let { adapter.addData(it) }
                }
                // A missing pageResult or hasMore flag counts as the last page, so load-more is
                // closed rather than asking again.
                if (data.pageResult?.isHasMore != true) {
                    adapter.loadComplete()
                }
            }

            override fun onError(call: Call<SimplePagedListResp<ServiceOrderBean>>, errorCode: String?, msg: String?) {
                CustomToast.makeNetErrorToast(mContext, msg)
                // A failed first page shows only the toast and keeps the current rows or empty
                // view; a failed later page also shows the adapter's load-more failure row.
                if (page > 1) {
                    adapter.showLoadMoreFailedView()
                }
            }
        })
    }

    companion object {
        /**
         * Used both as the intent extra key and, in load, as the query parameter name.
         */
        const val EXTRA_STATUS = "status"

        @JvmStatic
        fun start(context: Context, status: String?) {
            val intent = Intent(context, ServiceOrderForMainPageActivity::class.java)
            intent.putExtra(EXTRA_STATUS, status)
            UIHelper.jump(context, intent)
        }
    }
}
