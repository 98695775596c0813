/*
 * Renders a single-choice list of inspection executors and remembers which one the user picked.
 * Each row binds the name, a green count of in-process tasks, a radio button checked when its id
 * matches selectedExecutor, and a throttled phone icon that dials or shows a toast. Tapping a row
 * stores it, redraws every row, then notifies onItemSelectedListener.
 */
package com.braberel.manager.ui.inspection.adapter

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
import com.braberel.manager.ui.inspection.bean.InspectionPatrolExecutorBean
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.DialogManager

class InspectionChooseExecutorAdapter(
    var onItemSelectedListener: (() -> Unit)? = null
) : BaseQuickAdapter<InspectionPatrolExecutorBean>(
    R.layout.device_recycler_item_choose_executor,
    null
) {
    /**
     * Set only by a row tap and null until the first pick, so at first no radio is checked.
     */
    var selectedExecutor: InspectionPatrolExecutorBean? = null
        private set


    override fun convert(holder: BaseViewHolder, bean: InspectionPatrolExecutorBean){
        holder.itemView.run {
            findViewById<TextView>(R.id.nameView).text = bean.userName ?: ""

            findViewById<TextView>(R.id.numberView).text = SpannableStringBuilder().run {
                val fontSpan = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.status_green))
                // A missing or non-numeric count shows as 0: "3" gives 3, while "abc" gives 0.
                append(
                    (bean.inProcessTaskNumber?.toIntOrNull() ?: 0).toString())
                // Only the number is coloured, because the span covers 0..length before the suffix
                // is appended.
                setSpan(fontSpan,0,length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                append("个巡查处理中")
                SpannedString(this)
            }

            findViewById<RadioButton>(R.id.radioButton).run {
                isChecked = bean.id == selectedExecutor?.id
            }
            findViewById<ImageView>(R.id.phoneIconView)
                .throttleFirstClick{
                    if(bean.mobileNum.isNullOrEmpty()) {
                        CustomToast.makeToast(mContext, R.string.dial_phone_number_error_not_existed)
                    }else {
                        DialogManager.sendCall(mContext, bean.mobileNum)
                    }
                }
            throttleFirstClick {
                // Tapping the row that is already selected does nothing, so the listener fires
                // only when the choice changes.
                if (bean.id != selectedExecutor?.id) {
                    selectedExecutor = bean
                    // A full refresh is needed so that the row checked before also unchecks.
                    notifyDataSetChanged()
                    onItemSelectedListener?.invoke()
                }
            }
        }
    }
}
