/*
 * Integer codes 0 to 6, one constant per search category.
 */
package com.braberel.manager.ui.search.bean

object SearchType {
    val SEARCH_OWNER = 0
    val SEARCH_EXPRESS_RECORD= 1
    val SEARCH_CAR= 2
    val SEARCH_VISITOR= 3
    val SEARCH_GOODS= 4
    val SEARCH_WORK_LIST= 5
    val SEARCH_ORDER= 6
}
