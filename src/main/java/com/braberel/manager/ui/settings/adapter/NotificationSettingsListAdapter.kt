/*
 * Shows each notification setting as its type name next to a checked or unchecked icon.
 */
package com.braberel.manager.ui.settings.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.braberel.manager.R
import com.braberel.manager.ui.settings.bean.NotificationSettingsListBean

class NotificationSettingsListAdapter() :
        BaseQuickAdapter<NotificationSettingsListBean>(R.layout.activity_notification_settings_list_item,null) {

    override fun convert(holder: BaseViewHolder, bean: NotificationSettingsListBean) {
        val view = holder.itemView
        view.findViewById<TextView>(R.id.notification_settings_status_text).text = bean.typeName
        // Only a status of exactly "1" shows the checked icon; any other value, including an empty
        // one, shows the unchecked icon, and the image is set every time so recycled rows stay
        // correct.
        view.findViewById<ImageView>(R.id.show_check_img).setImageResource(if (bean.status == "1") R.drawable.livingpayment_confirmorder_paymethod_checked else R.drawable.livingpayment_confirmorder_paymethod_unchecked)

    }
}
