/*
 * Binds PanelBean rows for both panel lists. A non-empty reading marks a row as read, and that
 * switches the date, reading and status texts. A click goes to whichever listener is set, and the
 * to-read one is preferred.
 */
package com.braberel.manager.ui.panel.adapter

import com.braberel.manager.R
import com.braberel.manager.model.bean.PanelBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.panel_recycler_item.view.*

/**
 * 抄表项列表：待抄表的行点开去抄表（toReadClickListener），已抄表的行点开看详情（readClickListener）
 */
open class PanelMainAdapter : BaseQuickAdapter<PanelBean>(R.layout.panel_recycler_item, null) {

    private var readClickListener: ((Int, PanelBean) -> Unit)? = null
    private var toReadClickListener: ((Int, PanelBean) -> Unit)? = null

    fun setReadClickListener(listener: (position: Int, item: PanelBean) -> Unit) {
        readClickListener = listener
    }

    fun setToReadClickListener(listener: (position: Int, item: PanelBean) -> Unit) {
        toReadClickListener = listener
    }

    override fun convert(holder: BaseViewHolder, bean: PanelBean) {
        val itemView = holder.itemView
        itemView.locationView.text = bean.location ?: ""
        itemView.panelNumView.text = mContext.getString(R.string.panel_num_format, bean.panelSerialNum ?: "")
        itemView.serialNumView.text = mContext.getString(R.string.panel_serial_num_format, bean.serialNum ?: "")
        itemView.typeView.text = listOfNotNull(bean.typeName, bean.periodName).joinToString(" · ")
        // Null or empty reading means not yet read: the row shows plan date, last reading and a
        // status name looked up by meterStatus. For example, meterStatus 1 picks the array's
        // second entry, and an out-of-range value shows empty text.
        if (bean.reading.isNullOrEmpty()) {
            itemView.planDateView.text = mContext.getString(R.string.panel_plan_date_format, bean.planDate ?: "")
            itemView.readingView.text = mContext.getString(R.string.panel_last_reading_format, bean.lastReading ?: "")
            itemView.statusView.text = mContext.resources.getStringArray(R.array.panel_status_names).getOrElse(bean.meterStatus) { "" }
        } else {
            itemView.planDateView.text = mContext.getString(R.string.panel_read_time_format, bean.readTime ?: "")
            itemView.readingView.text = mContext.getString(R.string.panel_reading_format, bean.reading)
            itemView.statusView.text = mContext.getString(R.string.panel_status_read)
        }
        // Position is computed at click time and reduced by the header count so it indexes the
        // data list. If both listeners are set, only the to-read one fires; with neither set the
        // click does nothing.
        itemView.setOnClickListener {
            val position = holder.adapterPosition - headerLayoutCount
            (toReadClickListener ?: readClickListener)?.invoke(position, bean)
        }
    }
}
