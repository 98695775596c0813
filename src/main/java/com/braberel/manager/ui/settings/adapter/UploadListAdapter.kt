/*
 * Renders one row per pending item from a mixed list, choosing by the item's class. An item of any
 * other type gets no text written.
 */
package com.braberel.manager.ui.settings.adapter

import com.braberel.manager.R
import com.braberel.manager.ui.home.main.bean.CommiNoNetBean
import com.braberel.manager.ui.home.main.bean.RepairCommitBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 待上传：离线保存的工单（CommiNoNetBean）与报修（RepairCommitBean）
 */
class UploadListAdapter : BaseQuickAdapter<Any>(R.layout.item_upload, null) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        when (item) {
            is CommiNoNetBean -> {
                // gdlx 1 and 2 name the order kind, and any other value, including 0, shows as
                // inspection. For example, gdlx 2 with type 1 gives 维保工单 · 处理.
                val kind = when (item.gdlx) {
                    1 -> "维修"
                    2 -> "维保"
                    else -> "巡检"
                }
                val step = when (item.type) {
                    1 -> "处理"
                    2 -> "完成"
                    else -> "巡检"
                }
                holder.setText(R.id.upload_title, kind + "工单 · " + step)
                holder.setText(R.id.upload_address, item.address ?: "")
                holder.setText(R.id.upload_time, item.create_time ?: "")
            }
            is RepairCommitBean -> {
                // A null repair content still shows the 报修 prefix with nothing after it.
                holder.setText(R.id.upload_title, "报修 · " + (item.repairContent ?: ""))
                holder.setText(R.id.upload_address, item.repairAddress ?: "")
                holder.setText(R.id.upload_time, item.create_time ?: "")
            }
        }
    }
}
