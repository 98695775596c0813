/*
 * Binds owner address-book entries into a load-more list row: keyword-highlighted user name, the
 * first address as subtitle, and a second subtitle shown only when a second address exists.
 */
package com.braberel.manager.ui.addressbook.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.braberel.manager.R
import com.braberel.manager.adapter.recyclerAdapter.BaseQuickLoadMoreAdapter
import com.braberel.manager.ui.addressbook.bean.OwnerAddressBookBean
import com.braberel.manager.uitls.HighlightTextView

class OwnerContactsAdapter(mContext: Context, recycler: RecyclerView) : BaseQuickLoadMoreAdapter<OwnerAddressBookBean>(mContext, recycler, R.layout.item_address_book_no_head) {

    /**
     * 搜索时高亮显示关键字
     */
    private var key = ""

    override fun convert(holder: BaseViewHolder, bean: OwnerAddressBookBean) {

        val nameView = holder.getView<HighlightTextView>(R.id.ab_name_tv)
        nameView.setHighlightText(bean.userName,key)

        // Indexing [0] requires addressList to hold at least one entry.
        holder.setText(R.id.ab_subtitle_tv, bean.addressList[0])

        // Only the first two addresses are shown; the second subtitle is hidden rather than left
        // blank when there is just one, and any further entries are not displayed.
        if (bean.addressList.size > 1 ) {
            holder.setVisible(R.id.ab_subtitle2_tv, true)
            holder.setText(R.id.ab_subtitle2_tv, bean.addressList[1])
        } else {
            holder.setVisible(R.id.ab_subtitle2_tv, false)

        }
    }

    fun setKey(key:String){
        this.key = key
    }
}
