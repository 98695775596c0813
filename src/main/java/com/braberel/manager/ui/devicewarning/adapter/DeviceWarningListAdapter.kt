/*
 * Binds each DeviceWarningItem to one row of the device warning list. The level code picks the
 * level label's text and background through DeviceWarningLevel. For the deal status, the label
 * text is the item's own dealStatusStr, and only its color comes from the status code through
 * DeviceWarningDealStatus.
 */
package com.braberel.manager.ui.devicewarning.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.braberel.manager.R
import com.braberel.manager.ui.devicewarning.bean.DeviceWarningDealStatus
import com.braberel.manager.ui.devicewarning.bean.DeviceWarningItem
import com.braberel.manager.ui.devicewarning.bean.DeviceWarningLevel
import kotlinx.android.synthetic.main.device_warning_recycler_item.view.*

/**
 * 设备预警列表Adapter
 */
class DeviceWarningListAdapter: BaseQuickAdapter<DeviceWarningItem>(R.layout.device_warning_recycler_item, null) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: DeviceWarningItem?) {
        helper?.itemView?.apply {
            deviceNameView.text = item?.deviceName
            // A null field is still shown after its prefix, as the text "null".
            typeView.text = "分类：${item?.deviceCategory}"
            locationView.text = "位置：${item?.installSite}"
            contentView.text = "内容：${item?.warningContent}"

            val level = item?.warningLevel
            warningLevelView.text = DeviceWarningLevel.getText(level)
            warningLevelView.setBackgroundResource(DeviceWarningLevel.getBackgroundDrawableRes(level))

            // A null status becomes "", which matches no status code, so getTextColor returns 0.
            val dealStatus = item?.dealStatus.orEmpty()
            dealStatusView.text = item?.dealStatusStr.orEmpty()
            dealStatusView.setTextColor(DeviceWarningDealStatus.getTextColor(mContext, dealStatus))
        }
    }
}
