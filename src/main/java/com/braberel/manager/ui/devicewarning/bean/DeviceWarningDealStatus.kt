/*
 * Maps the four device warning deal status codes to a text color and a localized label, and builds
 * filter menu entries from them. getFilterList calls getText for each code in a fixed order
 * (TO_DEAL, WORK_ORDER_DEALING, WORK_ORDER_DEALT, DIRECTLY_DEALT). Each entry pairs that label
 * with its code.
 */
package com.braberel.manager.ui.devicewarning.bean

import android.content.Context
import androidx.core.content.ContextCompat
import com.braberel.manager.R
import com.braberel.manager.model.bean.MenuTypeBean

/**
 * 设备预警 处理状态
 */
object DeviceWarningDealStatus {
    /**待处理*/
    const val TO_DEAL = "1"
    /**直接处理*/
    const val DIRECTLY_DEALT = "2"
    /**工单处理中*/
    const val WORK_ORDER_DEALING = "3"
    /**工单已处理*/
    const val WORK_ORDER_DEALT = "4"

    /**
     * DIRECTLY_DEALT and WORK_ORDER_DEALT share one color. Any other code, null included, returns
     * 0, which as an ARGB color is fully transparent.
     */
    fun getTextColor(context: Context, status: String?): Int = when (status) {
        TO_DEAL -> ContextCompat.getColor(context, R.color.device_warning_level_severe)
        DIRECTLY_DEALT -> ContextCompat.getColor(context, R.color.money_detail)
        WORK_ORDER_DEALING -> ContextCompat.getColor(context, R.color.device_warning_level_important)
        WORK_ORDER_DEALT -> ContextCompat.getColor(context, R.color.money_detail)
        else -> 0
    }

    /**
     * A null or unknown code gives an empty label.
     */
    fun getText(context: Context, status: String?): String = when (status) {
        TO_DEAL -> context.getString(R.string.device_warning_deal_status_to_deal)
        DIRECTLY_DEALT -> context.getString(R.string.device_warning_deal_status_directly_dealt)
        WORK_ORDER_DEALING -> context.getString(R.string.device_warning_deal_status_work_order_dealing)
        WORK_ORDER_DEALT -> context.getString(R.string.device_warning_deal_status_work_order_dealt)
        else -> ""
    }

    fun getFilterList(context: Context) = listOf(TO_DEAL, WORK_ORDER_DEALING, WORK_ORDER_DEALT, DIRECTLY_DEALT).map {
        MenuTypeBean(getText(context, it), it)
    }
}
