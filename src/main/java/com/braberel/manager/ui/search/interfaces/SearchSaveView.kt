/*
 * These are the deposit search callbacks: the search takes a refresh flag, a LoadView and the
 * current page, and a click opens a deposit.
 */
package com.braberel.manager.ui.search.interfaces

import com.braberel.manager.ui.save.bean.DepositBean
import com.braberel.manager.widget.LoadView

/** Runs the deposit search for SearchSaveFragment and opens a found deposit. */
interface SearchSaveView {
    fun searchSave(isRefresh: Boolean, loadView: LoadView, curPage: Int)

    fun searchSaveItemClick(bean: DepositBean)
}
