/*
 * Listener called by SortAdapter with the tapped choice's index.
 */
package com.braberel.manager.view.newFilterDialogView

/**
 * 排序面板选中一项
 */
interface NewSortConfirmCallback {
    fun confirmCallback(position: Int)
}
