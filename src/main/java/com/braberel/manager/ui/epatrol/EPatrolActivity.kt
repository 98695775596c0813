/*
 * Lists patrol routes page by page, optionally filtered by a status passed in the intent. refresh
 * shows the spinner and loads page 1, and the adapter's load-more callback loads curPage + 1. Each
 * response sets curPage from the server's page info, replaces the list on page 1 or appends
 * otherwise, and ends load-more when no pages remain. A failure shows a toast, and on later pages
 * it also shows the load-more retry view.
 */
package com.braberel.manager.ui.epatrol

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.rx.ErrorConsumer
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.core.extension.gone
import com.braberel.manager.core.extension.pagedListTrans
import com.braberel.manager.ui.epatrol.api.EPatrolService
import com.braberel.manager.ui.epatrol.bean.PatrolRouteDetailBean
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.DividerItemDecoration
import com.braberel.manager.uitls.EmptyViewHelper
import com.braberel.manager.uitls.UIHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.device_fragment_task_list.*
import kotlinx.android.synthetic.main.device_recycler_item_task.view.*

/**
 * 电子巡更：巡更轨迹列表
 */
class EPatrolActivity : BaseTitleLoadViewActivity() {

    companion object {
        private const val EXTRA_STATUS = "status"
        /**
         * Used both as the pageSize query value and as the page size given to openLoadMore, so the
         * adapter and the request agree on what a full page is.
         */
        private const val PAGE_SIZE = 20

        @JvmStatic
        fun startForRoutes(context: Context, status: String?) {
            UIHelper.jump(context, Intent(context, EPatrolActivity::class.java).putExtra(EXTRA_STATUS, status))
        }
    }

    private val service by lazy { RetrofitManager.createService(EPatrolService::class.java) }
    // The last page the server reported; it is 0 until the first response, so a load-more before
    // then asks for page 1.
    private var curPage = 0

    private val adapter = object : BaseQuickAdapter<PatrolRouteDetailBean>(R.layout.device_recycler_item_task, null) {
        override fun convert(holder: BaseViewHolder, bean: PatrolRouteDetailBean) {
            val itemView = holder.itemView
            itemView.checkBox.gone()
            itemView.nameView.text = bean.routeName ?: ""
            itemView.serialView.text = ""
            // Shows progress as checked points out of the route's total points, for example 3 and
            // 8 filled into the format string.
            itemView.locationView.text = getString(R.string.epatrol_point_progress_format, bean.checkedCount, bean.pointCount)
            itemView.dateView.text = getString(R.string.device_patrol_plan_date_format, bean.planTime ?: "")
            itemView.executorView.text = getString(R.string.device_maint_executor_format, bean.executorUserName ?: "")
            // status is used as an index into the status-name array; getOrElse turns any index
            // outside the array, including a negative one, into blank text instead of throwing.
            itemView.statusView.text = resources.getStringArray(R.array.epatrol_status_names).getOrElse(bean.status) { "" }
        }
    }

    override fun getTitleString(): String = getString(R.string.epatrol_title)

    override fun getLayoutResId() = R.layout.device_fragment_task_list

    override fun setContent() {
        assignBar.gone()
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.normal_divider))
        adapter.emptyView = EmptyViewHelper.createDefaultEmptyView(this, recyclerView)
        adapter.openLoadMore(PAGE_SIZE)
        adapter.setOnLoadMoreListener { load(curPage + 1) }
        recyclerView.adapter = adapter
        refreshLayout.setOnRefreshListener { refresh() }
    }

    override fun refresh() {
        refreshLayout.isRefreshing = true
        load(1)
    }

    private fun load(page: Int) {
        val params = mutableMapOf("curPage" to page.toString(), "pageSize" to PAGE_SIZE.toString())
        // A missing or empty status is left out of the query, so no status filter is sent.
        intent.getStringExtra(EXTRA_STATUS)?.takeIf { it.isNotEmpty() }?.let { params["status"] = it }
        compositeDisposable.add(service.getRouteLogList(params)
            .pagedListTrans()
            .doAfterTerminate { refreshLayout.isRefreshing = false }
            .subscribe({
                curPage = it.pageResult.curPage
                if (page == 1) adapter.setNewData(it.resultList) else adapter.addData(it.resultList)
                if (!it.pageResult.isHasMore) {
                    adapter.loadComplete()
                }
            }, object : ErrorConsumer() {
                override fun onError(resp: BaseResp?) {
                    CustomToast.makeNetErrorToast(mContext, resp?.msg)
                    // A failed first page only shows a toast. A failed later page also shows the
                    // retry footer, and because curPage is unchanged, the next load-more asks for
                    // the same page again.
                    if (page > 1) {
                        adapter.showLoadMoreFailedView()
                    }
                }
            }))
    }
}
