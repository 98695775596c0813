/*
 * Binds each search kind to an item_search_kind row, showing its name and registering that view
 * for the adapter's child-click listener.
 */
package com.braberel.manager.ui.search.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.braberel.manager.R
import com.braberel.manager.ui.search.bean.SearchKindBean

class SearchKindAdapter : BaseQuickAdapter<SearchKindBean>(R.layout.item_search_kind, null) {

    override fun convert(helper: BaseViewHolder?, item: SearchKindBean?) {
        helper!!.setText(R.id.search_name, item!!.searchNameStr);
        helper.addOnClickListener(R.id.search_name);
    }
}
