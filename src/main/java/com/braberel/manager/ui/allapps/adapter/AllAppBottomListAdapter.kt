/*
 * Binds each MainModelEntity row of the all-apps list with its title, its icon loaded through
 * Glide, and a tag image. The tag's visibility depends on the global PageStatus.STATUS. Its
 * picture depends on whether the item's code is in topListCodes. topListCodes must be assigned
 * before any row binds while STATUS is 1, or the lateinit read throws.
 */
package com.braberel.manager.ui.allapps.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.braberel.manager.R
import com.braberel.manager.model.entity.MainModelEntity
import com.braberel.manager.ui.allapps.constant.PageStatus

class AllAppBottomListAdapter :
        BaseQuickAdapter<MainModelEntity>(R.layout.activity_all_apps_listitem, null) {

    /**
     * Codes of the items already in the top list, read only while STATUS is 1.
     */
    lateinit var topListCodes: Set<String>

    override fun convert(holder: BaseViewHolder?, bean: MainModelEntity?) {
        holder?.setText(R.id.main_list_item_text, bean?.title ?: "")
        val icon = holder?.getView<ImageView>(R.id.main_list_item_img)
        val imgTag = holder?.getView<ImageView>(R.id.main_list_item_tag_img)

        icon?.let {
            // Placeholder and error share the default module icon, so a failed load still shows an
            // image.
            Glide.with(mContext)
                    .load(bean?.imgUrl ?: "")
                    .placeholder(R.drawable.default_module_icon)
                    .error(R.drawable.default_module_icon)
                    .into(it)
        }

        // 0: normal page, 1: management page with add/added tags
        if (PageStatus.STATUS == 0) {
            imgTag?.visibility = View.GONE
        } else if (PageStatus.STATUS == 1) {
            imgTag?.visibility = View.VISIBLE
            if (this.topListCodes.contains(bean?.code)) {
                imgTag?.setImageResource(R.mipmap.ic_application_added_allservice)
            } else {
                imgTag?.setImageResource(R.mipmap.ic_application_add_allservice)
            }

        }
    }
}
