/*
 * Binds internal contacts with avatar, highlighted name and role, where an empty role gets a fixed
 * placeholder. The title row has two modes, chosen by showTitle. When titles are on, rows flagged
 * isShowTitle show the organization name, with a fixed suffix when an orgId is set. When titles
 * are off, only the first row may show a fixed title, and only if hasFirstTitle is true. All
 * setters only store state for the next bind.
 */
package com.braberel.manager.ui.addressbook.adapter

import android.text.TextUtils
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.braberel.manager.R
import com.braberel.manager.ui.addressbook.bean.ContactsBean
import com.braberel.manager.uitls.HighlightTextView

class InternalContactsAdapter : BaseQuickAdapter<ContactsBean>(R.layout.item_address_book_head, null) {

    private var isShowTitle: Boolean = false
    private var hasFirstTitle: Boolean = false
    private var tempTitle: String = ""
    private var orgId: String = ""

    private var key = ""

    /**
     * Example: showTitle(true), setOrgId non-empty, and a bean with isShowTitle true gives orgName
     * plus the suffix. The same bean with showTitle(false) gets no title unless it sits at
     * position 0 and hasFirstTitle is true.
     */
    override fun convert(holder: BaseViewHolder, bean: ContactsBean) {

        val nameView = holder.getView<HighlightTextView>(R.id.ab_name_tv)
        nameView.setHighlightText(bean.userName, key)
        if (!TextUtils.isEmpty(bean.roleName)) {
            holder.setText(R.id.ab_subtitle_tv, bean.roleName)
        } else {
            holder.setText(R.id.ab_subtitle_tv, "暂无角色")
        }

        // Failed head-picture loads fall back to default_head_img.
        Glide.with(mContext).load(bean.headPicName).error(R.drawable.default_head_img).into(holder.getView<ImageView>(R.id.img_head))

        if (isShowTitle) {
            holder.setVisible(R.id.item_ab_title, true)
            if (bean.isShowTitle) {
                holder.setVisible(R.id.item_ab_title, true)
                // The suffix depends only on whether orgId is empty, not on its value.
                if (TextUtils.isEmpty(orgId)) {
                    holder.setText(R.id.item_ab_title, bean.orgName)
                } else {
                    holder.setText(R.id.item_ab_title, bean.orgName + "内部联系人")
                }
            } else {
                holder.setVisible(R.id.item_ab_title, false)
            }
        } else {
            // Position 0 is the first laid-out row, so the fixed title appears at most once in the
            // list.
            if (holder.layoutPosition == 0 && hasFirstTitle) {
                holder.setVisible(R.id.item_ab_title, true)
                holder.setText(R.id.item_ab_title, "平台内部联系人")
            } else {
                holder.setVisible(R.id.item_ab_title, false)
            }
        }
    }

    fun showTitle(isShow: Boolean) {
        this.isShowTitle = isShow
    }

    fun hasFirstTitle(isShow: Boolean) {
        this.hasFirstTitle = isShow
    }

    fun setOrgId(orgId: String) {
        this.orgId = orgId
    }

    fun setKey(key: String) {
        this.key = key
    }
}
