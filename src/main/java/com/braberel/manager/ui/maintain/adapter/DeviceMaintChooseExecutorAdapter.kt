/*
 * Shows maintenance executors in a list for single selection. Each row shows the name, the count
 * of in-process tasks in green followed by a tail string, a radio button, and a phone icon that
 * dials the executor's mobile number. Tapping a row that is not already selected stores it in
 * selectedExecutor, rebinds every row so only the row with the matching id stays checked, then
 * calls onItemSelectedListener.
 */
package com.braberel.manager.ui.maintain.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.braberel.manager.R
import com.braberel.manager.core.extension.throttleFirstClick
import com.braberel.manager.ui.maintain.bean.DeviceMaintExecutorBean
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.DialogManager
import kotlinx.android.synthetic.main.device_recycler_item_choose_executor.view.*

class DeviceMaintChooseExecutorAdapter(
    var onItemSelectedListener: (() -> Unit)? = null
) : BaseQuickAdapter<DeviceMaintExecutorBean>(
    R.layout.device_recycler_item_choose_executor, null
) {

    // Only a row tap sets this, so callers read it after onItemSelectedListener fires.
    var selectedExecutor: DeviceMaintExecutorBean? = null
        private set

    override fun convert(holder: BaseViewHolder, bean: DeviceMaintExecutorBean) {
        val itemView = holder.itemView
        itemView.nameView.text = bean.userName ?: ""
        itemView.numberView.text = SpannableStringBuilder().apply {
            val green = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.status_green))
            val origin = length
            // A null or non-numeric count is shown as 0, so "abc" displays 0.
            val number = bean.inProcessTaskNumber?.toIntOrNull() ?: 0
            append(number.toString())
            // The span covers only the digits: for "12" it runs from 0 to 2, so the appended tail
            // keeps the default color.
            setSpan(green, origin, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append(mContext.getString(R.string.device_maint_number_of_processing_task_tail))
        }.let {
            SpannedString(it)
        }
        itemView.radioButton.isChecked = bean.id == selectedExecutor?.id
        itemView.phoneIconView.throttleFirstClick {
            if (!bean.mobileNum.isNullOrEmpty()) {
                DialogManager.sendCall(mContext, bean.mobileNum)
            } else {
                CustomToast.makeToast(mContext, R.string.dial_phone_number_error_not_existed)
            }
        }
        itemView.throttleFirstClick {
            if (bean.id != selectedExecutor?.id) {
                selectedExecutor = bean
                // Rebinding every row is what unchecks the previously selected radio button.
                notifyDataSetChanged()
                onItemSelectedListener?.invoke()
            }
        }
    }
}
