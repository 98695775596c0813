/*
 * Lists patrol orders page by page for one time type and an optional status. When the user holds
 * the assign permission, it can send either the checked orders or every matching order to an
 * executor picked in DevicePatrolChooseExecutorActivity. refresh asks for page 1, which replaces
 * the list and clears the checks. The adapter's load-more hook asks for curPage + 1, where curPage
 * is the page number the server last reported. The adapter reports the checked count back, so the
 * assign button is enabled only while something is checked, and onActivityResult posts the
 * assignment and reloads on success.
 */
package com.braberel.manager.ui.patrol

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.bean.SimplePagedListResp
import cn.com.uama.retrofitmanager.rx.ErrorConsumer
import com.braberel.manager.R
import com.braberel.manager.app.BaseFragment
import com.braberel.manager.core.extension.baseTrans
import com.braberel.manager.core.extension.gone
import com.braberel.manager.core.extension.throttleFirstClick
import com.braberel.manager.core.extension.visible
import com.braberel.manager.core.util.SpecificPermissionManager
import com.braberel.manager.ui.patrol.adapter.PatrolListAdapter
import com.braberel.manager.ui.patrol.api.DevicePatrolApi
import com.braberel.manager.ui.patrol.bean.ChooseAllExecutorBean
import com.braberel.manager.ui.patrol.bean.DevicePatrolAssignExecutorBean
import com.braberel.manager.ui.patrol.bean.PatrolBean
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.DialogManager
import com.braberel.manager.uitls.DividerItemDecoration
import com.braberel.manager.uitls.EmptyViewHelper
import io.reactivex.Observable
import kotlinx.android.synthetic.main.device_fragment_task_list.*
import retrofit2.Call

/**
 * 设备巡检单列表（待办或计划）；有分配权限时可把勾选的或全部巡检单分配给执行人
 */
class PatrolListFragment : BaseFragment() {

    companion object {
        private const val EXTRA_TIME_TYPE = "timetype"
        private const val EXTRA_STATUS = "status"
        private const val REQUEST_CODE_ASSIGN = 1
        private const val REQUEST_CODE_ASSIGN_ALL = 2
        private const val PAGE_SIZE = 20

        fun newInstance(timeType: String, status: String?) = PatrolListFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_TIME_TYPE, timeType)
                putString(EXTRA_STATUS, status)
            }
        }
    }

    /**
     * A missing argument falls back to "1", the value PatrolMainActivity uses for the to-do list.
     */
    private val timeType by lazy { arguments?.getString(EXTRA_TIME_TYPE) ?: "1" }
    private val status by lazy { arguments?.getString(EXTRA_STATUS) }
    private val canAssign by lazy { SpecificPermissionManager.hasDevicePatrolAssignPermission() }
    /**
     * The page last confirmed by the server; it is 0 until the first successful load.
     */
    private var curPage = 0

    private val adapter by lazy {
        // The lambda gets the checked count after every change: 2 enables the assign button and 0
        // disables it.
        PatrolListAdapter(canAssign) { assignButton.isEnabled = it > 0 }.apply {
            openLoadMore(PAGE_SIZE)
            // A failed load leaves curPage unchanged, so the next load-more asks for the same page
            // again.
            setOnLoadMoreListener { load(curPage + 1) }
        }
    }

    override fun getLayoutResId() = R.layout.device_fragment_task_list

    override fun setContent() {
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.addItemDecoration(DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, R.drawable.normal_divider))
        adapter.emptyView = EmptyViewHelper.createDefaultEmptyView(mContext, recyclerView)
        recyclerView.adapter = adapter
        refreshLayout.setOnRefreshListener { refresh() }
        if (canAssign) {
            assignBar.visible()
            // Starts disabled because nothing is checked yet.
            assignButton.isEnabled = false
            assignButton.throttleFirstClick {
                DevicePatrolChooseExecutorActivity.startForResult(this, REQUEST_CODE_ASSIGN)
            }
            assignAllButton.throttleFirstClick {
                DevicePatrolChooseExecutorActivity.startForResult(this, REQUEST_CODE_ASSIGN_ALL)
            }
        } else {
            assignBar.gone()
        }
    }

    /**
     * Shows the spinner and reloads from page 1; it is also called after a successful assignment.
     */
    override fun refresh() {
        refreshLayout.isRefreshing = true
        load(1)
    }

    private fun load(page: Int) {
        val params = mutableMapOf<String, Any>("timetype" to timeType, "curPage" to page, "pageSize" to PAGE_SIZE)
        // patrolStatus is sent only for a non-empty status; with null or "" no status filter is
        // sent.
        status?.takeIf { it.isNotEmpty() }?.let { params["patrolStatus"] = it }
        advanceEnqueue(DevicePatrolApi.getPatrolList(params), object : SimpleRetrofitCallback<SimplePagedListResp<PatrolBean>>() {
            override fun onSuccess(call: Call<SimplePagedListResp<PatrolBean>>, resp: SimplePagedListResp<PatrolBean>) {
                // Taken from the response rather than from page, so load-more follows the server's
                // numbering.
                curPage = resp.data.pageResult.curPage
                if (page == 1) {
                    // The checks refer to the old rows, so they are dropped before the first page
                    // replaces them; this also disables the assign button.
                    adapter.clearSelection()
                    adapter.setNewData(resp.data.resultList)
                } else {
                    adapter.addData(resp.data.resultList)
                }
                // When the server reports no more pages, the adapter stops offering load-more.
                if (!resp.data.pageResult.isHasMore) {
                    adapter.loadComplete()
                }
            }

            override fun onError(call: Call<SimplePagedListResp<PatrolBean>>, errorCode: String, msg: String) {
                CustomToast.makeNetErrorToast(mContext, msg)
                // Only a failed later page gets the adapter's retry footer; a failed first page
                // only shows the toast.
                if (page > 1) {
                    adapter.showLoadMoreFailedView()
                }
            }

            override fun onEnd(call: Call<SimplePagedListResp<PatrolBean>>) {
                // Stops the pull-to-refresh spinner, with a null check on refreshLayout.
                refreshLayout?.isRefreshing = false
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick does nothing, and so does a result with no executor or an empty
        // executor id.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        val executorId = DevicePatrolChooseExecutorActivity.getExecutor(data)?.id
        if (executorId.isNullOrEmpty()) {
            return
        }
        when (requestCode) {
            REQUEST_CODE_ASSIGN -> {
                val ids = adapter.getSelectedIds()
                // Uses the ids checked among the rows now in the list; with none checked, no
                // request is sent.
                if (ids.isNotEmpty()) {
                    assign(DevicePatrolApi.assignTasks(DevicePatrolAssignExecutorBean(ids, executorId)))
                }
            }
            REQUEST_CODE_ASSIGN_ALL -> {
                // Instead of ids, sends this list's status and time type together with the
                // executor id.
                assign(DevicePatrolApi.assignAllTasks(ChooseAllExecutorBean(null, status, executorId, timeType)))
            }
        }
    }

    private fun assign(request: Observable<BaseResp>) {
        // The progress dialog stays up until the request succeeds or fails, and both paths dismiss
        // it.
        val dialog = DialogManager.showProgressDialog(mContext, null)
        compositeDisposable.add(request.baseTrans().subscribe({
            DialogManager.dismiss(dialog)
            CustomToast.makeToast(mContext, R.string.device_task_assign_success)
            // Reloading page 1 also clears the checks.
            refresh()
        }, object : ErrorConsumer() {
            override fun onError(resp: BaseResp?) {
                DialogManager.dismiss(dialog)
                CustomToast.makeNetErrorToast(mContext, resp?.msg)
            }
        }))
    }
}
