/*
 * Paged list of business orders fetched from an overridable endpoint path. refresh loads page 1,
 * and the adapter's load-more callback asks for the page after curPage. Both go through load,
 * which adds the shared page parameters and the optional status filter. Tapping a row opens the
 * detail screen for a result, and an OK result reloads from page 1. Subclasses change only the
 * path, the isMine flag and the title.
 */
package com.braberel.manager.ui.businessorder.news

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.uama.retrofitmanager.AdvancedRetrofitHelper
import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.rx.ErrorConsumer
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.ui.businessorder.BusinessOrderDetailActivity
import com.braberel.manager.ui.businessorder.api.BusinessOrderService
import com.braberel.manager.ui.search.adapter.SearchOrderAdapter
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.EmptyViewHelper
import com.braberel.manager.uitls.NetManager
import com.braberel.manager.uitls.UIHelper
import com.braberel.manager.uitls.UrlConstant
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * 业务单：工作台带来的状态（"status"，没有时为全部）下的业务单，分页加载，点开看详情；详情改了单子回来时重新加载
 */
open class NewBusinessOrderMainActivity : BaseTitleLoadViewActivity() {

    /** 列表的接口路径 */
    protected open val listUrl: String = UrlConstant.BusinessOrder.MAIN_LIST

    /** 是否"我的业务单"，交给详情 */
    protected open val isMine = false

    /** 已加载到的页 */
    private var curPage = 1
    /**
     * Set in setContent. load writes rows into it, so no load may run before setContent.
     */
    private lateinit var adapter: SearchOrderAdapter

    override fun getLayoutResId(): Int = R.layout.activity_module_list

    override fun getTitleString(): String = "业务单"

    override fun setContent() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = SearchOrderAdapter()
        adapter.openLoadMore(NetManager.PAGE_SIZE)
        // This reads curPage when the callback fires. After page 2 arrived it asks for 3. A failed
        // page 3 leaves curPage at 2, so the retry asks for 3 again.
        adapter.setOnLoadMoreListener { load(curPage + 1) }
        adapter.emptyView = EmptyViewHelper.createDefaultEmptyView(mContext, recyclerView)
        recyclerView.adapter = adapter
        recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun SimpleOnItemClick(baseQuickAdapter: BaseQuickAdapter<*>?, view: View?, position: Int) {
                BusinessOrderDetailActivity.startForResult(mContext, adapter.getItem(position).caseId, isMine, DETAIL_REQUEST)
            }
        })
    }

    override fun refresh() {
        load(1)
    }

    /** 第一页替换列表，之后的页追加；没有下一页时结束加载更多 */
    private fun load(page: Int) {
        val params: MutableMap<String, String> = HashMap()
        NetManager.addPageParams(params, page)
        // With no status extra, the key is left out of the query rather than sent empty.
        intent.getStringExtra(EXTRA_STATUS)?.let { params["status"] = it }
        RetrofitManager.createService(BusinessOrderService::class.java)
                .getOrderList(listUrl, params)
                .compose(AdvancedRetrofitHelper.rxObservableTransformer(this))
                .filter { resp -> resp.data != null }
                .subscribe({ resp ->
                    curPage = page
                    // Page 1 replaces the rows, so a reload after a detail change never duplicates
                    // them. Later pages append, and a null list on a later page adds nothing.
                    if (page == 1) {
                        adapter.setNewData(resp.data.resultList)
                    } else {
                        resp.data.resultList?.let { adapter.addData(it) }
                    }
                    // A missing pageResult or a null flag counts as no further page and ends
                    // load-more.
                    if (resp.data.pageResult?.isHasMore != true) {
                        adapter.loadComplete()
                    }
                }, object : ErrorConsumer() {
                    override fun onError(baseResp: BaseResp) {
                        CustomToast.makeNetErrorToast(mContext, baseResp.msg)
                        // A failed first page only shows the toast. The failed footer is used only
                        // for load-more pages.
                        if (page > 1) {
                            adapter.showLoadMoreFailedView()
                        }
                    }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelling or backing out of the detail screen leaves the list as it is.
        if (requestCode == DETAIL_REQUEST && resultCode == Activity.RESULT_OK) {
            refresh()
        }
    }

    companion object {
        /**
         * A public key so that the subclass's starter writes the status where load reads it.
         */
        const val EXTRA_STATUS = "status"
        private const val DETAIL_REQUEST = 1

        @JvmStatic
        fun start(context: Context, status: String?) {
            val intent = Intent(context, NewBusinessOrderMainActivity::class.java)
            intent.putExtra(EXTRA_STATUS, status)
            UIHelper.jump(context, intent)
        }
    }
}
