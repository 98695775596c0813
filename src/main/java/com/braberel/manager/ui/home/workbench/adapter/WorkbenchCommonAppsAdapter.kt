/*
 * Renders the workbench app grid, where each WorkbenchApp becomes a name and an icon in one item
 * layout. The isAll entry gets a fixed label and a local icon chosen by isChangeFace. Every other
 * entry shows its model's title and loads its image URL through Glide.
 */
package com.braberel.manager.ui.home.workbench.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.braberel.manager.R

/**
 * isChangeFace only switches which drawable the isAll placeholder uses; ordinary app entries
 * ignore it.
 */
class WorkbenchCommonAppsAdapter(data: MutableList<WorkbenchApp>? = null, val isChangeFace: Boolean = false) : BaseQuickAdapter<WorkbenchApp>(R.layout.home_recycle_item_workbench_app, data) {

    override fun convert(holder: BaseViewHolder, app: WorkbenchApp) {
        if (app.isAll) {
            holder.itemView.findViewById<TextView>(R.id.tv_name).text = "全部应用"
            if (isChangeFace) {
                holder.itemView.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.drawable.home_workbench_all_apps_icon_face)
            } else {
                holder.itemView.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.drawable.home_workbench_all_apps_icon)
            }
        } else app.appModel?.let {
            holder.itemView.findViewById<TextView>(R.id.tv_name).text = it.title
            // The default module icon covers both the loading period and a failed or missing image
            // URL.
            Glide.with(mContext)
                    .load(it.imgUrl)
                    .placeholder(R.drawable.default_module_icon)
                    .error(R.drawable.default_module_icon)
                    .into(holder.itemView.findViewById<ImageView>(R.id.iv_icon))
        }
    }
}
