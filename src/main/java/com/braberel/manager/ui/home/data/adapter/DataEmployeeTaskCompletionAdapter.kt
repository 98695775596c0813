/*
 * Binds each employee task-completion bean to a list row, showing its title and its text followed
 * by its serial number.
 */
package com.braberel.manager.ui.home.data.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.braberel.manager.R
import com.braberel.manager.ui.home.data.bean.DataEmployeeTaskCompletionBean

class DataEmployeeTaskCompletionAdapter :
    BaseQuickAdapter<DataEmployeeTaskCompletionBean>(R.layout.data_recycler_item_employee_task_completion, null) {
    override fun convert(holder: BaseViewHolder, bean: DataEmployeeTaskCompletionBean) {
        // A null text or serialNumber is rendered as the word null, so text null and serial A1
        // give "null A1".
        holder.setText(R.id.taskName, bean.title)
            .setText(R.id.taskDes, bean.text + " " + bean.serialNumber)
    }
}
