/*
 * Shows the workbench tasks in a vertical RecyclerView with dividers and opens a task's page when
 * its row is tapped. setContent builds the layout manager, divider and adapter, then registers the
 * tap listener. setData later swaps in new tasks through that same adapter, so it depends on
 * setContent having run first.
 */
package com.braberel.manager.ui.home.workbench

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

import com.braberel.manager.R
import com.braberel.manager.app.BaseFragment
import com.braberel.manager.ui.home.workbench.adapter.WorkbenchTasksAdapter
import com.braberel.manager.ui.home.workbench.bean.WorkbenchTask
import com.braberel.manager.uitls.jump.PageJumpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.fragment_function.*

class FunctionFragment : BaseFragment() {

    // Lateinit, so calling setData before setContent assigns it throws
    // UninitializedPropertyAccessException.
    private lateinit var mAdapter: WorkbenchTasksAdapter

    // Starts empty and only seeds the adapter; later updates go through setData.
    private var data: MutableList<WorkbenchTask> = mutableListOf()

    override fun setContent() {
        list.layoutManager = LinearLayoutManager(context)

        // The divider takes its color, thickness and side margin from resources.
        val homeTaskDivider = HorizontalDividerItemDecoration.Builder(context)
            .colorResId(R.color.home_workbench_task_divider)
            .sizeResId(R.dimen.divider)
            .marginResId(R.dimen.margin_large)
            .build()
        list.addItemDecoration(homeTaskDivider)
        mAdapter = WorkbenchTasksAdapter(data)
        list.adapter = mAdapter
        // 点任务打开其页面；领导未选定项目时先到任务中间页（按任务类型列项目）
        list.addOnItemTouchListener(object : OnItemClickListener() {
            override fun SimpleOnItemClick(adapter: BaseQuickAdapter<*>, view: View, position: Int) {
                val task = mAdapter.getItem(position)
                // The task's type and skipData are passed on unchanged, and this fragment does no
                // identity check of its own.
                PageJumpUtils.jumpBaseOnIdentity(mContext, task.type, task.skipData)
            }
        })
    }


    fun setData(data: List<WorkbenchTask>) {
        mAdapter.setNewData(data)
    }

    override fun getLayoutResId() = R.layout.fragment_function


}
