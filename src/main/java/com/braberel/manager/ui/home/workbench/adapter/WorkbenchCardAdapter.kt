/*
 * Shows each indicator card as one list item, with its value and name written as text into the
 * card layout.
 */
package com.braberel.manager.ui.home.workbench.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.braberel.manager.R
import com.braberel.manager.ui.home.workbench.bean.WorkBenchCardInfo

class WorkbenchCardAdapter(data: MutableList<WorkBenchCardInfo>? = null) : BaseQuickAdapter<WorkBenchCardInfo>(R.layout.home_layout_card_item, data) {

    override fun convert(holder: BaseViewHolder, task: WorkBenchCardInfo) {

        holder.apply {
            // The Int value is formatted through a string template, so it is shown as digits.
            setText(R.id.tv_card_count, "${task.value}")
            setText(R.id.tv_card_Name, "${task.name}")
        }
    }

}
