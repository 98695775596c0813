/*
 * Binds contact search results into a load-more list row without an avatar, with a highlighted
 * name, role text and an optional organization title driven by each bean's isShowTitle flag.
 */
package com.braberel.manager.ui.addressbook.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.braberel.manager.R
import com.braberel.manager.adapter.recyclerAdapter.BaseQuickLoadMoreAdapter
import com.braberel.manager.ui.addressbook.bean.ContactsBean
import com.braberel.manager.uitls.HighlightTextView

class ContactsSearchWithNoHeadAdapter(mContext: Context, recycler: RecyclerView) : BaseQuickLoadMoreAdapter<ContactsBean>(mContext, recycler, R.layout.item_address_book_no_head) {
    private var key = ""

    override fun convert(holder: BaseViewHolder, bean: ContactsBean) {


        val nameView = holder.getView<HighlightTextView>(R.id.ab_name_tv)
        nameView.setHighlightText(bean.userName, key)

        // The role is set as received, so an empty role leaves the subtitle blank.
        holder.setText(R.id.ab_subtitle_tv, bean.roleName)
        holder.setVisible(R.id.item_ab_title, true)

        // Each bean's flag decides the title, so the list producer must set it on the first row of
        // each organization.
        if (bean.isShowTitle) {
            holder.setVisible(R.id.item_ab_title, true)
            holder.setText(R.id.item_ab_title, bean.orgName)

        } else {
            holder.setVisible(R.id.item_ab_title, false)

        }
    }

    /**
     * Takes effect only when rows are next bound.
     */
    fun setKey(key: String) {
        this.key = key
    }
}
