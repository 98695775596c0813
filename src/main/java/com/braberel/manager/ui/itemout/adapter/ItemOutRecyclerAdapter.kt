/*
 * Binds each ItemOutBean to one row of the goods-out list: convert loads the goods picture with
 * Glide, fills the name, owner, room and pass-time texts, then registers the owner-name view and
 * call icon for child clicks.
 */
package com.braberel.manager.ui.itemout.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.braberel.manager.R
import com.braberel.manager.ui.itemout.bean.ItemOutBean

class ItemOutRecyclerAdapter : BaseQuickAdapter<ItemOutBean>(R.layout.item_out_recycler_item, null) {

    override fun convert(holder: BaseViewHolder?, bean: ItemOutBean?) {
        if (holder?.itemView != null) {
            val view: View = holder?.itemView!!
            // The same placeholder covers both loading and a failed or null goodsIcon, so a row
            // never shows a stale picture.
            Glide.with(mContext)
                .load(bean?.goodsIcon)
                .placeholder(R.drawable.item_out_no_pic_placeholder)
                .error(R.drawable.item_out_no_pic_placeholder)
                .centerCrop()
                .into(view.findViewById<ImageView>(R.id.itemPicView))
            // Null fields fall back to an empty string, clearing text left over from a recycled
            // row.
            view.findViewById<TextView>(R.id.itemNameView).setText(bean?.goods ?: "")
            view.findViewById<TextView>(R.id.registerPersonNameView).setText(bean?.ownerName ?: "")
            view.findViewById<TextView>(R.id.dormView).setText(bean?.roomAddress ?: "")
            view.findViewById<TextView>(R.id.registerTimeView).setText(bean?.passTime)
        }
        // Clicks on these two views go to the adapter's child-click listener rather than the row
        // click.
        holder!!.addOnClickListener(R.id.registerPersonNameView)
        holder.addOnClickListener(R.id.iv_call)
    }
}
