/*
 * Maps the string warning-level codes to display text and a background drawable. The filter menu
 * is built from the same three codes, so the text, backgrounds and filter stay in step.
 */
package com.braberel.manager.ui.devicewarning.bean

import com.braberel.manager.R
import com.braberel.manager.model.bean.MenuTypeBean

/**
 * 设备预警 预警级别
 */
object DeviceWarningLevel {
    /**严重*/
    const val SEVERE = "1"
    /**重要*/
    const val IMPORTANT = "2"
    /**一般*/
    const val NORMAL = "3"

    /** 未知级别为空串 */
    fun getText(level: String?): String = when (level) {
        // Levels are matched as exact strings, so "1" matches SEVERE but " 1" or "01" falls
        // through to the empty text.
        SEVERE -> "严重"
        IMPORTANT -> "重要"
        NORMAL -> "一般"
        else -> ""
    }

    /** 未知级别没有背景（0） */
    fun getBackgroundDrawableRes(level: String?): Int = when (level) {
        SEVERE -> R.drawable.device_warning_level_severe_bg
        IMPORTANT -> R.drawable.device_warning_level_important_bg
        NORMAL -> R.drawable.device_warning_level_normal_bg
        else -> 0
    }

    /** 筛选项，由重到轻 */
    val filterList: List<MenuTypeBean> = listOf(SEVERE, IMPORTANT, NORMAL).map { MenuTypeBean(getText(it), it) }
}
