/*
 * Binds inspection tasks to list rows; when selectable is true, tapping a row toggles its check
 * mark. Selected rows are kept as inspectLogId values, and every change redraws the list and
 * passes the new count to onSelectionChange.
 */
package com.braberel.manager.ui.inspection.adapter

import com.braberel.manager.R
import com.braberel.manager.core.extension.gone
import com.braberel.manager.core.extension.visible
import com.braberel.manager.ui.inspection.bean.InspectionLogBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.device_recycler_item_task.view.*

/**
 * 巡查任务列表；可勾选时点行勾选（用于分配执行人）
 */
class InspectionListAdapter(private val selectable: Boolean, private val onSelectionChange: (Int) -> Unit) :
    BaseQuickAdapter<InspectionLogBean>(R.layout.device_recycler_item_task, null) {

    // Holds ids rather than positions, so a row keeps its check mark when the list is rebound or
    // reordered.
    private val selectedIds = mutableSetOf<String?>()

    override fun convert(holder: BaseViewHolder, bean: InspectionLogBean) {
        val itemView = holder.itemView
        itemView.nameView.text = listOfNotNull(bean.inspectType, bean.inspectSite).joinToString(" ")
        itemView.serialView.text = bean.inspectSerialNumber ?: ""
        itemView.locationView.text = bean.blockName ?: ""
        itemView.dateView.text = mContext.getString(R.string.device_patrol_plan_date_format, bean.planTime ?: "")
        itemView.executorView.text = mContext.getString(R.string.device_maint_executor_format, bean.executorUserName ?: "")
        // status is used directly as an index into the string array, and a value outside the
        // array's range shows an empty label.
        itemView.statusView.text = mContext.resources.getStringArray(R.array.inspection_status_names)
            .getOrElse(bean.status) { "" }
        if (selectable) {
            itemView.checkBox.visible()
            itemView.checkBox.isChecked = bean.inspectLogId in selectedIds
            itemView.setOnClickListener {
                // remove() returns false when the id was not selected, so one tap either unselects
                // the row or selects it.
                if (!selectedIds.remove(bean.inspectLogId)) {
                    selectedIds.add(bean.inspectLogId)
                }
                notifyDataSetChanged()
                onSelectionChange(getSelectedIds().size)
            }
        } else {
            itemView.checkBox.gone()
        }
    }

    // Only ids still present in the current data are counted, so selections whose rows were
    // replaced by new data are left out, and null ids are dropped.
    fun getSelectedIds(): List<String> = data.filter { it.inspectLogId in selectedIds }.mapNotNull { it.inspectLogId }

    fun clearSelection() {
        selectedIds.clear()
        notifyDataSetChanged()
        onSelectionChange(0)
    }
}
