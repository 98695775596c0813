/*
 * Binds external contacts with a highlighted name and role. Its title row has two modes, chosen by
 * showTitle. When titles are on, rows flagged isShowTitle get the organization name. When titles
 * are off, only the first row may get a fixed title, controlled by hasFirstTitle. setOrgId adds a
 * fixed suffix to organization titles.
 */
package com.braberel.manager.ui.addressbook.adapter

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.braberel.manager.R
import com.braberel.manager.ui.addressbook.bean.ContactsBean
import com.braberel.manager.uitls.HighlightTextView

class ExternalContactsAdapter : BaseQuickAdapter<ContactsBean>(R.layout.item_address_book_no_head, null) {

    /**
     * Picks between per-bean titles (true) and the single first-row title (false).
     */
    private var isShowTitle: Boolean = false
    private var hasFirstTitle: Boolean = false
    private var tempTitle: String = ""
    private var orgId: String = ""

    private var key = ""

    /**
     * Example: showTitle(false) and hasFirstTitle(true) give row 0 the fixed title and hide it on
     * every other row. showTitle(true) with a non-empty orgId gives flagged rows orgName plus the
     * fixed suffix.
     */
    override fun convert(holder: BaseViewHolder, bean: ContactsBean) {


        val nameView = holder.getView<HighlightTextView>(R.id.ab_name_tv)
        nameView.setHighlightText(bean.userName, key)
        holder.setText(R.id.ab_subtitle_tv, bean.roleName)

        if (isShowTitle) {
            holder.setVisible(R.id.item_ab_title, true)
            if (bean.isShowTitle) {
                holder.setVisible(R.id.item_ab_title, true)
                // An empty orgId shows the bare organization name; any non-empty orgId appends the
                // suffix.
                if (TextUtils.isEmpty(orgId)) {
                    holder.setText(R.id.item_ab_title, bean.orgName)
                } else {
                    holder.setText(R.id.item_ab_title, bean.orgName + "外部联系人")
                }
            } else {
                holder.setVisible(R.id.item_ab_title, false)
            }
        } else {
            // layoutPosition is the row's position in the laid-out list, so only the top row can
            // get this title.
            if (holder.layoutPosition == 0 && hasFirstTitle) {
                holder.setVisible(R.id.item_ab_title, true)
                holder.setText(R.id.item_ab_title, "平台外部联系人")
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
