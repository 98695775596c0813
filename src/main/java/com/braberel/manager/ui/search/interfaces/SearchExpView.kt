/*
 * These are the express record search callbacks: load results by page number and open a clicked
 * parcel.
 */
package com.braberel.manager.ui.search.interfaces

import com.braberel.manager.model.bean.UserExpressBean

/** Runs the express record search for SearchExpressRecordFragment and opens a found parcel. */
interface SearchExpView {
    fun searchExp(page: Int)

    fun searchExpItemClick(bean: UserExpressBean)
}
