/*
 * Shows how many tasks each employee completed, with a row of task-type filters above the list.
 * refresh requests the filter types and the task list in parallel. showFilters rebuilds the filter
 * row, and markSelected highlights the option whose tag equals taskType. Tapping an option changes
 * taskType and reloads only the task list, so taskType is the state both paths share.
 */
package com.braberel.manager.ui.home.data

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback
import cn.com.uama.retrofitmanager.bean.SimpleListResp
import com.braberel.manager.R
import com.braberel.manager.app.BaseFragment
import com.braberel.manager.core.extension.inflate
import com.braberel.manager.ui.home.data.adapter.DataEmployeeTaskCompletionAdapter
import com.braberel.manager.ui.home.data.bean.DataEmployeeTaskCompletionBean
import com.braberel.manager.ui.home.data.bean.DataTaskTypeInFilter
import com.braberel.manager.uitls.CustomToast
import kotlinx.android.synthetic.main.fragment_home_data.*
import retrofit2.Call

/**
 * 数据：员工任务完成情况，可按任务类型筛选
 */
class DataFragment : BaseFragment() {

    private val service by lazy { RetrofitManager.createService(DataService::class.java) }
    private val adapter = DataEmployeeTaskCompletionAdapter()
    /**
     * Starts empty, so the first load after opening is unfiltered.
     */
    private var taskType = ""

    override fun getLayoutResId() = R.layout.fragment_home_data

    override fun setContent() {
        rl_title_main.setPadding(0, resources.getDimensionPixelSize(R.dimen.status_bar_height), 0, 0)
        rv_task_completion.layoutManager = LinearLayoutManager(mContext)
        rv_task_completion.adapter = adapter
    }

    override fun refresh() {
        advanceEnqueue(service.getTaskTypes(), object : SimpleRetrofitCallback<SimpleListResp<DataTaskTypeInFilter>>() {
            override fun onSuccess(call: Call<SimpleListResp<DataTaskTypeInFilter>>, resp: SimpleListResp<DataTaskTypeInFilter>?) {
                // A null response or list still builds the row, with only the "全部" option.
                showFilters(resp?.data ?: listOf())
            }

            override fun onError(call: Call<SimpleListResp<DataTaskTypeInFilter>>, errorCode: String, msg: String?) {
                CustomToast.makeNetErrorToast(mContext, msg)
            }
        })
        // Sent without waiting for the filter request, so the two responses can arrive in either
        // order.
        loadTasks()
    }

    /** 第一项“全部”，其余为各任务类型，文字带完成数 */
    private fun showFilters(types: List<DataTaskTypeInFilter>) {
        ll_task_types.removeAllViews()
        // The "全部" count is the sum of the others, with null or non-numeric counts taken as 0;
        // counts "3", null and "5" give "8".
        val all = DataTaskTypeInFilter(types.sumBy { it.count?.toIntOrNull() ?: 0 }.toString(), "全部", "")
        (listOf(all) + types).forEach { type ->
            val option = ll_task_types.inflate<TextView>(R.layout.data_layout_task_type_option)
            option.text = "${type.text} ${type.count}"
            // The value, with null turned into "", is kept as the tag so markSelected can match it
            // against taskType.
            option.tag = type.value ?: ""
            option.setOnClickListener {
                taskType = type.value ?: ""
                markSelected()
                loadTasks()
            }
            ll_task_types.addView(option)
        }
        // Rebuilt views start unselected, so the highlight is applied again for the current
        // taskType, which is kept across refreshes.
        markSelected()
    }

    private fun markSelected() {
        for (i in 0 until ll_task_types.childCount) {
            val option = ll_task_types.getChildAt(i) as TextView
            // Tags and taskType are compared by equality, so every option with taskType's value is
            // highlighted and no other.
            option.isSelected = option.tag == taskType
            option.setTextColor(ContextCompat.getColor(mContext,
                    if (option.isSelected) R.color.data_task_type_selected else R.color.home_workbench_text))
        }
    }

    private fun loadTasks() {
        advanceEnqueue(service.getEmployeeTaskCompletion(taskType), object : SimpleRetrofitCallback<SimpleListResp<DataEmployeeTaskCompletionBean>>() {
            override fun onSuccess(call: Call<SimpleListResp<DataEmployeeTaskCompletionBean>>, resp: SimpleListResp<DataEmployeeTaskCompletionBean>?) {
                val list = resp?.data ?: listOf()
                adapter.setNewData(list)
                // The empty label shows whenever the filtered list has no rows, including after a
                // null response.
                tv_task_empty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            }

            override fun onError(call: Call<SimpleListResp<DataEmployeeTaskCompletionBean>>, errorCode: String, msg: String?) {
                CustomToast.makeNetErrorToast(mContext, msg)
            }
        })
    }
}
