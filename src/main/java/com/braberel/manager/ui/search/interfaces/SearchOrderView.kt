/*
 * These are the business order search callbacks: load a page with a refresh flag, load later
 * pages, and open a clicked order.
 */
package com.braberel.manager.ui.search.interfaces

import com.braberel.manager.ui.businessorder.bean.BusinessOrderListItemBean

/** Runs the business order search for SearchOrderFragment (first page and more) and opens a found order. */
interface SearchOrderView {
    fun searchOrder(isRefresh: Boolean, page: Int)

    fun searchOrderMore(page: Int)

    fun searchOrderItemClick(item: BusinessOrderListItemBean)
}
