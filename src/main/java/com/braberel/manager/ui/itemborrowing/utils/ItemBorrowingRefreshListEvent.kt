/*
 * Immutable value object holding one status string that defaults to "1".
 */
package com.braberel.manager.ui.itemborrowing.utils

data class ItemBorrowingRefreshListEvent(
        val status: String = "1"
)
