/*
 * Binds patrol orders to rows and, when selectable, keeps a set of checked patrol ids that
 * survives rebinding. Each toggle redraws the list and reports the checked count through
 * onSelectionChange, which PatrolListFragment uses to enable assigning.
 */
package com.braberel.manager.ui.patrol.adapter

import com.braberel.manager.R
import com.braberel.manager.core.extension.gone
import com.braberel.manager.core.extension.visible
import com.braberel.manager.ui.patrol.bean.PatrolBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.device_recycler_item_task.view.*

/**
 * 巡检单列表；可勾选时点行勾选（用于分配执行人）
 */
class PatrolListAdapter(private val selectable: Boolean, private val onSelectionChange: (Int) -> Unit) :
    BaseQuickAdapter<PatrolBean>(R.layout.device_recycler_item_task, null) {

    // Keyed by patrolID, not position, so a check stays on the same order when more pages are
    // appended.
    private val selectedIds = mutableSetOf<String?>()

    override fun convert(holder: BaseViewHolder, bean: PatrolBean) {
        val itemView = holder.itemView
        itemView.nameView.text = bean.patrolName ?: ""
        itemView.serialView.text = bean.patrolSerialNumber ?: ""
        itemView.locationView.text = bean.location ?: ""
        itemView.dateView.text = mContext.getString(R.string.device_patrol_plan_date_format, bean.patrolDate ?: "")
        itemView.executorView.text = mContext.getString(R.string.device_maint_executor_format, bean.executorUserName ?: "")
        // patrolStatus is used directly as the array index: 2 picks the third name, and an index
        // outside the array shows empty text.
        itemView.statusView.text = mContext.resources.getStringArray(R.array.device_patrol_status_names)
            .getOrElse(bean.patrolStatus) { "" }
        if (selectable) {
            itemView.checkBox.visible()
            itemView.checkBox.isChecked = bean.patrolID in selectedIds
            itemView.setOnClickListener {
                // remove returns false when the id was not checked, so one tap toggles: an
                // unchecked row becomes checked and a checked row becomes unchecked.
                if (!selectedIds.remove(bean.patrolID)) {
                    selectedIds.add(bean.patrolID)
                }
                notifyDataSetChanged()
                onSelectionChange(getSelectedIds().size)
            }
        } else {
            itemView.checkBox.gone()
        }
    }

    /** 当前列表中勾选的巡检单 id */
    fun getSelectedIds(): List<String> = data.filter { it.patrolID in selectedIds }.mapNotNull { it.patrolID }

    fun clearSelection() {
        selectedIds.clear()
        notifyDataSetChanged()
        onSelectionChange(0)
    }
}
