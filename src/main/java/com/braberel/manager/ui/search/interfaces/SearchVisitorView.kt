/*
 * These are the visitor search callbacks: load a page of visits and open a clicked visit together
 * with its list position.
 */
package com.braberel.manager.ui.search.interfaces

import com.braberel.manager.ui.sharedparking.bean.VisitInfoBean

/** Runs the visitor search for SearchVisitorFragment and opens a found visit. */
interface SearchVisitorView {
    fun searchVisitor(page: Int)

    fun searchVisitorItemClick(position: Int, item: VisitInfoBean)
}
