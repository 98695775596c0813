/*
 * Binds each executor row to a name, a count of in-process tasks with its digits in green, a phone
 * icon that dials, and a radio button tied to one selection shared by the adapter. Tapping a row
 * changes that selection, redraws every row, then calls the listener.
 */
package com.braberel.manager.ui.patrol.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.braberel.manager.R
import com.braberel.manager.core.extension.throttleFirstClick
import com.braberel.manager.ui.patrol.bean.DevicePatrolExecutorBean
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.DialogManager

/**
 * The optional listener runs only after the selection actually changes, not when the
 * already-chosen row is tapped again.
 */
class DevicePatrolChooseExecutorAdapter(var onItemSelectedListener: (() -> Unit)? = null) :
    BaseQuickAdapter<DevicePatrolExecutorBean>(R.layout.device_recycler_item_choose_executor, null) {

    var selectedExecutor: DevicePatrolExecutorBean? = null
        private set


    override fun convert(holder: BaseViewHolder, bean: DevicePatrolExecutorBean) {
        holder.itemView.run {
            val nameView = findViewById<TextView>(R.id.nameView)
            nameView.text = bean.userName ?: ""
            val numberView = findViewById<TextView>(R.id.numberView)
            val number = SpannableStringBuilder()
            val span = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.status_green))
            // The builder is still empty, so this is 0 and the span covers only the digits;
            // because the span's end is exclusive, the tail appended next stays uncoloured.
            val length = number.length
            // A missing or non-numeric count shows as 0: "3" prints 3, but null or "abc" prints 0.
            number.append((bean.inProcessTaskNumber?.toIntOrNull() ?: 0).toString())
            number.setSpan(span, length, number.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            number.append(mContext.getString(R.string.device_patrol_number_of_processing_task_tail))
            numberView.text = SpannedString(number)

            val radioButton = findViewById<RadioButton>(R.id.radioButton)
            // Rows are recycled, so the checked state is worked out again from the ids on every
            // bind rather than left on the view.
            radioButton.isChecked = bean.id == selectedExecutor?.id


            val phoneIconView = findViewById<ImageView>(R.id.phoneIconView)
            phoneIconView.throttleFirstClick {
                if (!bean.mobileNum.isNullOrEmpty()) {
                    DialogManager.sendCall(mContext, bean.mobileNum)
                } else {
                    CustomToast.makeToast(mContext, R.string.dial_phone_number_error_not_existed)
                }
            }

            // notifyDataSetChanged rebinds all rows, so the previously checked radio button clears
            // when a new row is chosen.
            this.throttleFirstClick {
                if (bean.id != selectedExecutor?.id) {
                    selectedExecutor = bean
                    notifyDataSetChanged()
                    onItemSelectedListener?.invoke()
                }
            }
        }
    }

}
