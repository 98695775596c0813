/*
 * Single-method listener receiving the three chosen group ids together.
 */
package com.braberel.manager.view.newFilterDialogView

/**
 * 筛选面板点确定：三组各自选中的 id，选"全部"或该组没有数据时为空串
 */
interface FilterConfirmCallback {
    fun confirmCallback(categoryId: String, statusId: String, groupId: String)
}
