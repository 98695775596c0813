/*
 * These are the owner search callbacks: load results for a page number and open the clicked owner.
 */
package com.braberel.manager.ui.search.interfaces

import com.braberel.manager.model.bean.OwnerSearchBean

/** Runs the owner search for SearchOwnerFragment and opens a found owner. */
interface SearchOwnerView {
    fun searchOwner(page: Int)

    fun searchOwnerItemClick(bean: OwnerSearchBean)
}
