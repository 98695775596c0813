/*
 * These are the service order search callbacks: load results for a page number and open the
 * clicked order.
 */
package com.braberel.manager.ui.search.interfaces

import com.braberel.manager.ui.order.bean.ServiceOrderBean

/** Runs the service order search for SearchServiceOrderFragment and opens a found order. */
interface SearchServiceOrderView {
    fun searchServiceOrder(page: Int)

    fun searchServiceOrderItemClick(item: ServiceOrderBean)
}
