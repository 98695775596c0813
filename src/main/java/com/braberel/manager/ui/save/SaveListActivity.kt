/*
 * Paged list of deposits for an optional status. refresh resets the list view's paging and loads
 * page 1, which replaces entities. The list view's load-more callback loads curPage + 1, which
 * appends. entities is the list handed to SearchSaveAdapter in setContent, so load changes it and
 * then notifies the adapter. Tapping a row opens SaveDetailActivity for a result, and an OK result
 * triggers refresh.
 */
package com.braberel.manager.ui.save

import android.app.Activity
import android.content.Context
import android.content.Intent
import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback
import cn.com.uama.retrofitmanager.bean.SimplePagedListResp
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.ui.save.api.DepositService
import com.braberel.manager.ui.save.bean.DepositBean
import com.braberel.manager.ui.search.adapter.SearchSaveAdapter
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.NetManager
import com.braberel.manager.uitls.UIHelper
import com.braberel.manager.widget.LoadMoreListView
import retrofit2.Call

/**
 * 寄存物品：工作台带来的状态（"status"，没有时为全部）下的寄存，分页加载，点开看详情；详情改了回来时重新加载
 */
class SaveListActivity : BaseTitleLoadViewActivity(), LoadMoreListView.OnLoadMoreListener {

    /** 已加载到的页 */
    private var curPage = 1
    /**
     * Rows in display order, filled only by load.
     */
    private val entities: MutableList<DepositBean> = ArrayList()
    private lateinit var adapter: SearchSaveAdapter
    private lateinit var listView: LoadMoreListView

    override fun getLayoutResId(): Int = R.layout.activity_save_list

    override fun getTitleString(): String = "寄存物品"

    override fun setContent() {
        listView = findViewById(R.id.save_list)
        listView.emptyView = findViewById(R.id.save_list_empty)
        listView.setOnLoadMoreListener(this)
        adapter = SearchSaveAdapter()
        adapter.setContext(mContext).setItems(entities)
        listView.adapter = adapter
        listView.setOnItemClickListener { _, _, position, _ ->
            if (position < entities.size) {
                SaveDetailActivity.startForResult(mContext, entities[position].id, DETAIL_REQUEST)
            }
        }
    }

    override fun refresh() {
        // Clears the list view's own page state before asking for page 1 again.
        listView.resetPage()
        load(1)
    }

    override fun onLoadMore() {
        load(curPage + 1)
    }

    /** 第一页替换列表，之后的页追加 */
    private fun load(page: Int) {
        val params: MutableMap<String, String> = HashMap()
        NetManager.addPageParams(params, page)
        // Only a non-null status extra is sent, so starting with null sends no status filter.
        intent.getStringExtra(EXTRA_STATUS)?.let { params["status"] = it }
        advanceEnqueue(RetrofitManager.createService(DepositService::class.java).getDepositList(params), object : SimpleRetrofitCallback<SimplePagedListResp<DepositBean>>() {
            override fun onSuccess(call: Call<SimplePagedListResp<DepositBean>>, resp: SimplePagedListResp<DepositBean>) {
                // A response without data changes nothing, not even curPage.
                val data = resp.data ?: return
                // Set only on success, so after a failed load of page 3 the next load-more asks
                // for page 3 again.
                curPage = page
                if (page == 1) {
                    entities.clear()
                }
                data.resultList?.let { entities.addAll(it) }
                adapter.notifyDataSetChanged()
                // A missing pageResult or a missing hasMore flag turns load-more off.
                listView.setCanLoadMore(data.pageResult?.isHasMore == true)
            }

            override fun onError(call: Call<SimplePagedListResp<DepositBean>>, errorCode: String?, msg: String?) {
                CustomToast.makeNetErrorToast(mContext, msg)
            }

            override fun onEnd(call: Call<SimplePagedListResp<DepositBean>>) {
                // Ends the list's load-more state once the request finishes.
                listView.onLoadMoreComplete()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled results leave the list as it is.
        if (requestCode == DETAIL_REQUEST && resultCode == Activity.RESULT_OK) {
            refresh()
        }
    }

    companion object {
        private const val EXTRA_STATUS = "status"
        private const val DETAIL_REQUEST = 1

        @JvmStatic
        fun start(context: Context, status: String?) {
            val intent = Intent(context, SaveListActivity::class.java)
            // A null status is still put as an extra and reads back as null.
            intent.putExtra(EXTRA_STATUS, status)
            UIHelper.jump(context, intent)
        }
    }
}
