/*
 * Binds organization filter rows, showing each orgName with the current keyword highlighted;
 * setKey stores the keyword used on the next bind.
 */
package com.braberel.manager.ui.addressbook.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.braberel.manager.R
import com.braberel.manager.ui.addressbook.bean.FilterBean
import com.braberel.manager.uitls.HighlightTextView

class FilterAdapter : BaseQuickAdapter<FilterBean>(R.layout.item_filter, null) {
    private var key = ""

    override fun convert(holder: BaseViewHolder, bean: FilterBean) {
        val itemNameView = holder.getView<HighlightTextView>(R.id.item_name)
        itemNameView.setHighlightText(bean.orgName, key)
    }

    /**
     * Does not refresh rows by itself.
     */
    fun setKey(key: String) {
        this.key = key
    }

}
