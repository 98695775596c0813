/*
 * These are the callbacks a car search screen calls: run the search, then open a clicked record.
 */
package com.braberel.manager.ui.search.interfaces

import com.braberel.manager.ui.search.bean.SearchCarBean

/** Runs the car search for SearchCarFragment and opens a found record. */
interface SearchCarView {
    fun searchCar()

    fun searchCarItemClick(bean: SearchCarBean)
}
