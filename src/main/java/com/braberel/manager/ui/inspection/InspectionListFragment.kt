/*
 * Shows a paged list of inspection tasks, filtered by the optional status argument. load fetches
 * one page of PAGE_SIZE: page 1 replaces the list and clears the selection, later pages are
 * appended when the adapter asks for more, and curPage follows the server's reply. With the assign
 * permission, the adapter reports how many tasks are checked to enable the assign button, which
 * opens the executor chooser. onActivityResult then submits the selected ids with the chosen
 * executor and reloads from page 1.
 */
package com.braberel.manager.ui.inspection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.rx.ErrorConsumer
import com.braberel.manager.R
import com.braberel.manager.app.BaseFragment
import com.braberel.manager.core.extension.baseTrans
import com.braberel.manager.core.extension.gone
import com.braberel.manager.core.extension.pagedListTrans
import com.braberel.manager.core.extension.throttleFirstClick
import com.braberel.manager.core.extension.visible
import com.braberel.manager.core.util.SpecificPermissionManager
import com.braberel.manager.ui.inspection.adapter.InspectionListAdapter
import com.braberel.manager.ui.inspection.api.InspectionService
import com.braberel.manager.ui.inspection.bean.InspectionExecutorSomeSubmitBean
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.DialogManager
import com.braberel.manager.uitls.DividerItemDecoration
import com.braberel.manager.uitls.EmptyViewHelper
import kotlinx.android.synthetic.main.device_fragment_task_list.*

/**
 * 巡查任务列表；有分配权限时可把勾选的任务分配给执行人
 */
class InspectionListFragment : BaseFragment() {

    companion object {
        private const val EXTRA_STATUS = "status"
        private const val REQUEST_CODE_ASSIGN = 1
        /**
         * Sent as pageSize and also given to the adapter's openLoadMore, so both use the same page
         * size.
         */
        private const val PAGE_SIZE = 20

        fun newInstance(status: String?) = InspectionListFragment().apply {
            arguments = Bundle().apply { putString(EXTRA_STATUS, status) }
        }
    }

    private val service by lazy { RetrofitManager.createService(InspectionService::class.java) }
    private val canAssign by lazy { SpecificPermissionManager.hasInspectionAssignPermission() }
    // Stays 0 until the first page returns; load more asks for curPage + 1, so this holds the
    // server's page number, not a count of loads.
    private var curPage = 0

    private val adapter by lazy {
        // The callback receives the number of selected tasks; zero disables assigning.
        InspectionListAdapter(canAssign) { assignButton.isEnabled = it > 0 }.apply {
            openLoadMore(PAGE_SIZE)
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
        // The assign-all button in this shared layout is not used by this list.
        assignAllButton.gone()
        if (canAssign) {
            assignBar.visible()
            assignButton.isEnabled = false
            assignButton.throttleFirstClick {
                InspectionChooseExecutorActivity.startForResult(this, REQUEST_CODE_ASSIGN)
            }
        } else {
            assignBar.gone()
        }
    }

    override fun refresh() {
        refreshLayout.isRefreshing = true
        load(1)
    }

    private fun load(page: Int) {
        val params = mutableMapOf("curPage" to page.toString(), "pageSize" to PAGE_SIZE.toString())
        // Example: page 2 with status "1" sends curPage=2, pageSize=20, status=1; a null or empty
        // status sends no status parameter.
        arguments?.getString(EXTRA_STATUS)?.takeIf { it.isNotEmpty() }?.let { params["status"] = it }
        compositeDisposable.add(service.getInspectList(params)
            .pagedListTrans()
            .doAfterTerminate { refreshLayout?.isRefreshing = false }
            .subscribe({
                curPage = it.pageResult.curPage
                if (page == 1) {
                    // Clearing the selection on a page-1 reload keeps checked ids from referring
                    // to rows that are no longer listed.
                    adapter.clearSelection()
                    adapter.setNewData(it.resultList)
                } else {
                    adapter.addData(it.resultList)
                }
                // Stops load more once the server reports no further page.
                if (!it.pageResult.isHasMore) {
                    adapter.loadComplete()
                }
            }, object : ErrorConsumer() {
                override fun onError(resp: BaseResp?) {
                    CustomToast.makeNetErrorToast(mContext, resp?.msg)
                    // A failed first page only shows a toast; a failed later page also shows the
                    // load-more failure row.
                    if (page > 1) {
                        adapter.showLoadMoreFailedView()
                    }
                }
            }))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || requestCode != REQUEST_CODE_ASSIGN) {
            return
        }
        val executorId = InspectionChooseExecutorActivity.getExecutor(data)?.id
        val ids = adapter.getSelectedIds()
        // Nothing is submitted without an executor id and at least one checked task.
        if (executorId.isNullOrEmpty() || ids.isEmpty()) {
            return
        }
        val dialog = DialogManager.showProgressDialog(mContext, null)
        compositeDisposable.add(service.assignTasks(InspectionExecutorSomeSubmitBean(ids, executorId))
            .baseTrans()
            .subscribe({
                DialogManager.dismiss(dialog)
                CustomToast.makeToast(mContext, R.string.device_task_assign_success)
                // Success reloads page 1, which also clears the selection.
                refresh()
            }, object : ErrorConsumer() {
                override fun onError(resp: BaseResp?) {
                    DialogManager.dismiss(dialog)
                    CustomToast.makeNetErrorToast(mContext, resp?.msg)
                }
            }))
    }
}
