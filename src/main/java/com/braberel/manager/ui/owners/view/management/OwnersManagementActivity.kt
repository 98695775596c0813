/*
 * Paged list of owner applications. The type extra picks the endpoint and the optional status
 * extra filters it. Paging state lives in OwnerMainAdapter: refresh resets it, load requests
 * adapter.curPage, and setData hands the rows and page result back to it. Load-more and the
 * adapter's reload action both call load. Tapping a row opens OwnerInfoActivity with that row
 * passed as a Serializable under entity. Subclasses reuse the whole flow through the shared start
 * helper.
 */
package com.braberel.manager.ui.owners.view.management

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback
import cn.com.uama.retrofitmanager.bean.SimplePagedListResp
import com.braberel.manager.R
import com.braberel.manager.adapter.recyclerAdapter.OwnerMainAdapter
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.model.bean.OwnerSearchBean
import com.braberel.manager.ui.user.OwnerInfoActivity
import com.braberel.manager.ui.user.api.OwnerService
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.NetManager
import com.braberel.manager.uitls.UIHelper
import com.braberel.manager.uitls.UrlConstant
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import retrofit2.Call

/**
 * 业主管理：一类申请（"type"：房屋认证、房屋申报）的列表里工作台带来的状态（"status"，没有时为全部）下的业主，
 * 分页加载，点开看业主信息
 */
open class OwnersManagementActivity : BaseTitleLoadViewActivity() {

    private lateinit var adapter: OwnerMainAdapter

    override fun getLayoutResId(): Int = R.layout.activity_module_list

    /**
     * Only the report type has its own title here. Verification, realname and a missing type all
     * fall to the else branch, which RealnameActivity overrides.
     */
    override fun getTitleString(): String = when (intent.getStringExtra(EXTRA_TYPE)) {
        TYPE_REPORT -> "房屋申报"
        else -> "房屋认证"
    }

    override fun setContent() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = OwnerMainAdapter(this, recyclerView)
        adapter.openLoadMore(NetManager.PAGE_SIZE)
        adapter.setOnLoadMoreListener { load() }
        // Reload from the adapter's error view calls load, which asks for the adapter's current
        // page again.
        adapter.setReloadListener { load() }
        recyclerView.adapter = adapter
        recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun SimpleOnItemClick(baseQuickAdapter: BaseQuickAdapter<*>?, view: View?, position: Int) {
                val intent = Intent(mContext, OwnerInfoActivity::class.java)
                val bundle = Bundle()
                // The row object itself travels as a Serializable extra; entity is the key the
                // receiving screen must read.
                bundle.putSerializable("entity", adapter.getItem(position))
                intent.putExtras(bundle)
                UIHelper.jump(mContext, intent)
            }
        })
    }

    override fun refresh() {
        // Resets the adapter's page counter first, so refresh starts from the first page instead
        // of continuing where paging stopped.
        adapter.resetPage()
        load()
    }

    /** 请求 adapter 记着的下一页 */
    private fun load() {
        val params: MutableMap<String, Any> = HashMap()
        // The page number is read from the adapter rather than kept here; only refresh resets it.
        NetManager.addPageParams(params, adapter.curPage)
        intent.getStringExtra(EXTRA_STATUS)?.let { params["status"] = it }
        // Type picks the endpoint: 2 maps to the report list, 3 to the realname list, and 1, a
        // missing type or any other value to the verification list.
        val listUrl = when (intent.getStringExtra(EXTRA_TYPE)) {
            TYPE_REPORT -> UrlConstant.OwnersManagement.REPORT_LIST
            TYPE_REALNAME -> UrlConstant.OwnersManagement.REALNAME_LIST
            else -> UrlConstant.OwnersManagement.VERIFICATION_LIST
        }
        advanceEnqueue(RetrofitManager.createService(OwnerService::class.java).getApplyList(listUrl, params), object : SimpleRetrofitCallback<SimplePagedListResp<OwnerSearchBean>>() {
            override fun onSuccess(call: Call<SimplePagedListResp<OwnerSearchBean>>, resp: SimplePagedListResp<OwnerSearchBean>) {
                val data = resp.data ?: return
                // Gives the adapter both the rows and the server's page result; from here on the
                // adapter owns paging.
                adapter.setData(data.resultList, data.pageResult)
                // Checked after setData, so the empty message appears only when the adapter holds
                // no rows at all, not merely when one later page is empty.
                if (adapter.data.isEmpty()) {
                    adapter.setEmptyLoadView("暂无业主")
                }
            }

            override fun onError(call: Call<SimplePagedListResp<OwnerSearchBean>>, errorCode: String?, msg: String?) {
                CustomToast.makeNetErrorToast(mContext, msg)
                // The error view is set whatever page failed; its reload action calls load again.
                adapter.setErrorLoadView()
            }
        })
    }

    companion object {
        const val EXTRA_TYPE = "type"
        const val EXTRA_STATUS = "status"

        /** 申请的类：房屋认证、房屋申报、实名认证 */
        const val TYPE_VERIFICATION = "1"
        /**
         * These type values are stored as extras, then compared in getTitleString and load;
         * RealnameActivity uses TYPE_REALNAME.
         */
        const val TYPE_REPORT = "2"
        const val TYPE_REALNAME = "3"

        @JvmStatic
        fun startForVerification(context: Context, status: String?) {
            start(context, OwnersManagementActivity::class.java, TYPE_VERIFICATION, status)
        }

        @JvmStatic
        fun startForReport(context: Context, status: String?) {
            start(context, OwnersManagementActivity::class.java, TYPE_REPORT, status)
        }

        /**
         * Takes the Activity class so that subclasses open their own screen with the same extras.
         * A null status is stored as a null extra and read back in load as no filter.
         */
        fun start(context: Context, page: Class<out OwnersManagementActivity>, type: String, status: String?) {
            val intent = Intent(context, page)
            intent.putExtra(EXTRA_TYPE, type)
            intent.putExtra(EXTRA_STATUS, status)
            UIHelper.jump(context, intent)
        }
    }
}
