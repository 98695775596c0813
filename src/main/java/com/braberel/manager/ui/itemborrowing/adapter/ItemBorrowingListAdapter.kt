/*
 * Binds borrowing orders to list rows and reports row taps, borrower dialing and owner reminders
 * through optional callbacks the host sets. convert fills the goods text, shows either company or
 * room details from lendType, then resets the overtime and remind views before lendStatus picks
 * which time groups to show. The reset is needed because rows are recycled and would otherwise
 * keep views from an earlier bean. Each click listener reads its callback field when clicked, so a
 * callback set after binding is still used.
 */
package com.braberel.manager.ui.itemborrowing.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.braberel.manager.R
import com.braberel.manager.core.extension.gone
import com.braberel.manager.core.extension.visible
import com.braberel.manager.ui.itemborrowing.bean.ItemBorrowingItemBean

class ItemBorrowingListAdapter : BaseQuickAdapter<ItemBorrowingItemBean>(
        R.layout.item_borrowing_recycler_item_main,
        null
) {
    /**
     * Each callback stays null until its setter runs; clicks then do nothing because of the
     * ?.invoke calls.
     */
    private var onDialBorrowerCallback: ((String) -> Unit)? = null
    private var onRemindOwnerCallback: ((String) -> Unit)? = null
    private var onItemClickListener: ((ItemBorrowingItemBean) -> Unit)? = null

    fun setOnDialBorrowerCallback(callback: (String) -> Unit) {
        onDialBorrowerCallback = callback
    }

    fun setOnRemindOwnerCallback(callback: (String) -> Unit) {
        onRemindOwnerCallback = callback
    }

    fun setOnItemClickListener(listener: (ItemBorrowingItemBean) -> Unit) {
        onItemClickListener = listener
    }

    override fun convert(holder: BaseViewHolder, bean: ItemBorrowingItemBean?) {
        if (bean == null) {
            return
        }

        // Status "1" is the to-return state; lendType "2" switches the row to company display.
        val isToReturn: Boolean = bean.lendStatus == "1"
        val isCompanyUser: Boolean = bean.lendType == "2"

        holder.itemView.apply {
            setOnClickListener {
                onItemClickListener?.invoke(bean)
            }

            // Each goods entry becomes one line joined with newlines, e.g. goodsName Chair and
            // lendNum 2 give "ChairX2"; a null list sets null text.
            findViewById<TextView>(R.id.lendObjectsView).text = bean.orderGoodsList?.joinTo(SpannableStringBuilder(), "\n") { objectBean ->
                val sb = SpannableStringBuilder()
                sb.append("${objectBean.goodsName}X${objectBean.lendNum}")
                if (isToReturn) {
                    // A null or non-numeric noReturnNum counts as 0, so no suffix is added; e.g.
                    // "2" appends the formatted to-return text in red.
                    val toReturnAmount = objectBean.noReturnNum?.toIntOrNull() ?: 0
                    if (toReturnAmount > 0) {
                        val toReturn = SpannableString(context.getString(R.string.item_borrowing_to_return_item_number_format, objectBean.noReturnNum))
                        toReturn.setSpan(
                                ForegroundColorSpan(ContextCompat.getColor(context, R.color.main_tint_red)),
                                0,
                                toReturn.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        sb.append(toReturn)
                    }
                }
                SpannedString(sb)
            }
            findViewById<TextView>(R.id.borrowerNameView).text = bean.lendUserName
            // Tapping the borrower name passes lendUserMobile to the dial callback.
            findViewById<TextView>(R.id.borrowerNameView).setOnClickListener {
                onDialBorrowerCallback?.invoke(bean.lendUserMobile)
            }
            // Exactly one of the company and room groups is visible, set on every bind.
            if (isCompanyUser) {
                findViewById<Group>(R.id.borrowerCompanyGroup).visible()
                findViewById<Group>(R.id.borrowerRoomGroup).gone()
                findViewById<TextView>(R.id.borrowerCompanyView).text = bean.lendUserCompany
            } else {
                findViewById<Group>(R.id.borrowerRoomGroup).visible()
                findViewById<Group>(R.id.borrowerCompanyGroup).gone()
                findViewById<TextView>(R.id.borrowerRoomView).text = bean.lendUserRoomAddress
            }

            // 清理bindView残留的界面
            findViewById<Group>(R.id.overTimeGroup).gone()
            findViewById<TextView>(R.id.remindOwnersButton).gone()
            findViewById<ImageView>(R.id.remindOthersButton).gone()

            // Each branch sets all three time groups, so none keeps a recycled state; an unknown
            // status hides all three.
            when (bean.lendStatus) {
                "0" -> { // 待取出
                    findViewById<Group>(R.id.planReturnTimeGroup).visible()
                    findViewById<Group>(R.id.lendTimeGroup).gone()
                    findViewById<Group>(R.id.returnTimeGroup).gone()
                    findViewById<TextView>(R.id.planReturnTimeView).text = bean.planReturnTime
                }
                "1" -> { // 待归还
                    findViewById<Group>(R.id.lendTimeGroup).visible()
                    findViewById<Group>(R.id.planReturnTimeGroup).visible()
                    findViewById<Group>(R.id.returnTimeGroup).gone()
                    findViewById<TextView>(R.id.lendTimeView).text = bean.lendOutTime
                    findViewById<TextView>(R.id.planReturnTimeView).text = bean.planReturnTime
                    // The overdue UI shows only when status is "1" and isTimeOut is "1"; company
                    // borrowers get the dial icon, others get the remind button, which sends
                    // orderId.
                    if (bean.isTimeOut == "1") {
                        findViewById<Group>(R.id.overTimeGroup).visible()
                        if (isCompanyUser) {
                            findViewById<TextView>(R.id.remindOwnersButton).gone()
                            findViewById<ImageView>(R.id.remindOthersButton).visible()
                            findViewById<ImageView>(R.id.remindOthersButton).setOnClickListener {
                                onDialBorrowerCallback?.invoke(bean.lendUserMobile)
                            }
                        } else {
                            findViewById<ImageView>(R.id.remindOthersButton).gone()
                            findViewById<TextView>(R.id.remindOwnersButton).visible()
                            findViewById<TextView>(R.id.remindOwnersButton).setOnClickListener {
                                onRemindOwnerCallback?.invoke(bean.orderId)
                            }
                        }
                        // The overtime text is filled only in the overdue case; the group was
                        // hidden above otherwise.
                        findViewById<TextView>(R.id.overTimeView).text =
                                context.getString(R.string.item_borrowing_overtime_format, bean.timeOutString)
                    }
                }
                "2" -> { // 已归还
                    findViewById<Group>(R.id.lendTimeGroup).visible()
                    findViewById<Group>(R.id.returnTimeGroup).visible()
                    findViewById<Group>(R.id.planReturnTimeGroup).gone()
                    findViewById<TextView>(R.id.lendTimeView).text = bean.lendOutTime
                    findViewById<TextView>(R.id.returnTimeView).text = bean.returnTime
                }
                else -> {
                    findViewById<Group>(R.id.planReturnTimeGroup).gone()
                    findViewById<Group>(R.id.lendTimeGroup).gone()
                    findViewById<Group>(R.id.returnTimeGroup).gone()
                }
            }
        }
    }
}
