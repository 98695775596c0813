/*
 * Pages through express parcels for the status passed in the intent, using SearchExpAdapter, which
 * keeps the current page and page size. refresh resets the adapter's page and loads. Load-more and
 * the adapter's reload listener call load directly, so the page to fetch always comes from the
 * adapter. Tapping a parcel opens its details; pending parcels are opened for a result, and a
 * RESULT_OK back resets and reloads the list.
 */
package com.braberel.manager.ui.express

import android.app.Activity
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
import com.braberel.manager.model.bean.UserExpressBean
import com.braberel.manager.ui.express.api.ExpService
import com.braberel.manager.ui.search.adapter.SearchExpAdapter
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.NetManager
import com.braberel.manager.uitls.UIHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import retrofit2.Call

/**
 * 快递收发：工作台带来的状态（"status"，"0" 待领取、"1" 已领取，没有时为全部）下的快递，分页加载；
 * 点开看详情，标题栏右侧进快递搜索
 */
class ExpMainActivity : BaseTitleLoadViewActivity() {

    private lateinit var adapter: SearchExpAdapter

    override fun getLayoutResId(): Int = R.layout.activity_module_list

    override fun getTitleString(): String = "快递收发"

    override fun getBarRightResId(): Int = R.drawable.main_search_icon

    override fun barRightOnclick() {
        UIHelper.jump(mContext, ExpressSearchActivity::class.java)
    }

    override fun setContent() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = SearchExpAdapter(this, recyclerView)
        adapter.openLoadMore(adapter.pageSize)
        adapter.setOnLoadMoreListener { load() }
        adapter.setReloadListener { load() }
        recyclerView.adapter = adapter
        recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun SimpleOnItemClick(baseQuickAdapter: BaseQuickAdapter<*>?, view: View?, position: Int) {
                val bean = adapter.getItem(position)
                val intent = Intent(mContext, ExpressDetailsActivity::class.java)
                intent.putExtra("data", bean)
                intent.putExtra("getStyle", "0")
                // Accepted parcels open without a result; only pending ones can return RESULT_OK
                // and trigger a reload.
                if (bean.isAccepted) {
                    UIHelper.jump(mContext, intent)
                } else {
                    UIHelper.jumpForResult(mContext, intent, DETAIL_REQUEST)
                }
            }
        })
    }

    override fun refresh() {
        adapter.resetPage()
        load()
    }

    /** 请求 adapter 记着的下一页 */
    private fun load() {
        val params: MutableMap<String, Any> = HashMap()
        // The page number comes from the adapter, so refresh calls resetPage first to start the
        // list over instead of fetching a later page.
        NetManager.addPageParams(params, adapter.curPage)
        // With no status extra, no status key is sent and every parcel is listed.
        intent.getStringExtra(EXTRA_STATUS)?.let { params["status"] = it }
        advanceEnqueue(RetrofitManager.createService(ExpService::class.java).getExpList(params), object : SimpleRetrofitCallback<SimplePagedListResp<UserExpressBean>>() {
            override fun onSuccess(call: Call<SimplePagedListResp<UserExpressBean>>, resp: SimplePagedListResp<UserExpressBean>) {
                // A success with no data changes nothing and leaves the list and its footer as
                // they were.
                val data = resp.data ?: return
                adapter.setData(data.resultList, data.pageResult)
                // Tests the adapter's whole data, not just this response, so the empty text
                // appears only when nothing has been loaded at all.
                if (adapter.data.isEmpty()) {
                    adapter.setEmptyLoadView("暂无快递")
                }
            }

            override fun onError(call: Call<SimplePagedListResp<UserExpressBean>>, errorCode: String?, msg: String?) {
                CustomToast.makeNetErrorToast(mContext, msg)
                adapter.setErrorLoadView()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == DETAIL_REQUEST && resultCode == Activity.RESULT_OK) {
            refresh()
        }
    }

    companion object {
        private const val EXTRA_STATUS = "status"
        /**
         * Matched in onActivityResult; only ExpressDetailsActivity is started with it.
         */
        private const val DETAIL_REQUEST = 1

        @JvmStatic
        fun start(context: Context, status: String?) {
            val intent = Intent(context, ExpMainActivity::class.java)
            // A null status is stored as a null extra, which load treats the same as no status.
            intent.putExtra(EXTRA_STATUS, status)
            UIHelper.jump(context, intent)
        }
    }
}
