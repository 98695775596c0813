/*
 * Binds each MaintBean to a task row and keeps a set of selected maintIDs for edit mode. In edit
 * mode a row click toggles that ID and reports the new selection through
 * Listener.onSelectedItemsChange. Outside edit mode the click passes the data index to
 * Listener.onItemClick. The selection is kept in selectedIds, not on the beans, so it is matched
 * by ID on every bind and cleared whenever the mode changes.
 */
package com.braberel.manager.ui.maintain.adapter

import com.braberel.manager.R
import com.braberel.manager.core.extension.gone
import com.braberel.manager.core.extension.visible
import com.braberel.manager.ui.maintain.bean.MaintBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.device_recycler_item_task.view.*

/**
 * 保养单列表；编辑模式下点行勾选（用于分配执行人），否则点行交给 listener
 */
class MaintMainAdapter : BaseQuickAdapter<MaintBean>(R.layout.device_recycler_item_task, null) {

    interface Listener {
        fun onSelectedItemsChange(selectedTasks: List<MaintBean>, isAllSelected: Boolean)
        fun onItemClick(position: Int)
    }

    var listener: Listener? = null

    private var inEditMode = false
    // Accepts null, so orders with a null maintID can be selected, and they all count as selected
    // together.
    private val selectedIds = mutableSetOf<String?>()

    override fun convert(holder: BaseViewHolder, bean: MaintBean) {
        val itemView = holder.itemView
        itemView.nameView.text = bean.name ?: ""
        itemView.serialView.text = bean.maintSerialNumber ?: ""
        itemView.locationView.text = bean.location ?: ""
        itemView.dateView.text = mContext.getString(R.string.device_maint_plan_date_format, bean.maintDate ?: "")
        itemView.executorView.text = mContext.getString(R.string.device_maint_executor_format, bean.executorUserName ?: "")
        itemView.statusView.text = mContext.resources.getStringArray(R.array.device_maint_status_names)
                .getOrElse(bean.maintStatus) { "" }
        if (inEditMode) {
            itemView.checkBox.visible()
            itemView.checkBox.isChecked = bean.maintID in selectedIds
        } else {
            itemView.checkBox.gone()
        }
        itemView.setOnClickListener {
            // Subtracting the header rows turns the adapter position into an index into data.
            val position = holder.adapterPosition - headerLayoutCount
            if (inEditMode) {
                // remove returns false when the ID was absent, which is the cue to add it, so one
                // click flips the row's state.
                if (!selectedIds.remove(bean.maintID)) {
                    selectedIds.add(bean.maintID)
                }
                notifyDataSetChanged()
                notifySelection()
            } else {
                listener?.onItemClick(position)
            }
        }
    }

    fun setInEditMode(inEditMode: Boolean) {
        this.inEditMode = inEditMode
        selectedIds.clear()
        notifyDataSetChanged()
    }

    /** 已全选则全不选，否则全选 */
    fun toggleAll() {
        // An empty list always takes the else branch, which adds nothing.
        if (data.isNotEmpty() && getSelectedTasks().size == data.size) {
            selectedIds.clear()
        } else {
            selectedIds.addAll(data.map { it.maintID })
        }
        notifyDataSetChanged()
        notifySelection()
    }

    fun getSelectedTasks(): List<MaintBean> = data.filter { it.maintID in selectedIds }

    private fun notifySelection() {
        val selected = getSelectedTasks()
        // Empty data counts as not all selected, even though nothing is left unselected.
        listener?.onSelectedItemsChange(selected, data.isNotEmpty() && selected.size == data.size)
    }
}
