/*
 * Binds contact search results into a load-more list row with avatar, keyword-highlighted name,
 * role line and an optional organization title. Callers set the search keyword with setKey before
 * rows are bound, so each name is highlighted against it.
 */
package com.braberel.manager.ui.addressbook.adapter

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.braberel.manager.R
import com.braberel.manager.adapter.recyclerAdapter.BaseQuickLoadMoreAdapter
import com.braberel.manager.ui.addressbook.bean.ContactsBean
import com.braberel.manager.uitls.HighlightTextView

class ContactsSearchWithHeadAdapter(mContext: Context, recycler: RecyclerView) : BaseQuickLoadMoreAdapter<ContactsBean>(mContext, recycler, R.layout.item_address_book_head) {

    /**
     * Keyword handed to HighlightTextView for every name; empty until setKey is called.
     */
    private var key = ""

    override fun convert(holder: BaseViewHolder, bean: ContactsBean) {


        val nameView = holder.getView<HighlightTextView>(R.id.ab_name_tv)
        nameView.setHighlightText(bean.userName, key)

        // An empty or null role shows a fixed placeholder instead of a blank line.
        if (!TextUtils.isEmpty(bean.roleName)) {
            holder.setText(R.id.ab_subtitle_tv, bean.roleName)
        } else {
            holder.setText(R.id.ab_subtitle_tv, "暂无角色")

        }
        // Glide shows default_head_img when loading headPicName fails.
        Glide.with(mContext).load(bean.headPicName).error(R.drawable.default_head_img).into(holder.getView<ImageView>(R.id.img_head))
        holder.setVisible(R.id.item_ab_title, true)

        // Rows do not compute titles themselves; whoever builds the list marks with isShowTitle
        // which rows open an organization group.
        if (bean.isShowTitle) {
            holder.setVisible(R.id.item_ab_title, true)
            holder.setText(R.id.item_ab_title,bean.orgName)

        } else {
            holder.setVisible(R.id.item_ab_title, false)

        }

    }

    /**
     * Only stores the keyword; rows that are already bound keep the old highlight until they are
     * rebound.
     */
    fun setKey(key: String) {
        this.key = key
    }
}
