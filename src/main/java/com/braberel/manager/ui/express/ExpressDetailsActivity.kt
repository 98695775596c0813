/*
 * Fills the details screen from the parcel passed as a Serializable extra under "data"; missing
 * text fields are shown blank.
 */
package com.braberel.manager.ui.express

import android.widget.TextView
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.model.bean.UserExpressBean

/**
 * Shows the parcel handed over under "data".
 */
class ExpressDetailsActivity : BaseTitleLoadViewActivity() {
    override fun getLayoutResId(): Int = R.layout.activity_express_details

    override fun getTitleString(): String = "快递详情"

    override fun setContent() {
        // Callers must put a UserExpressBean under "data", as both express list screens do; if
        // that extra is missing or of another type, this cast throws.
        val express = intent.getSerializableExtra("data") as UserExpressBean
        findViewById<TextView>(R.id.tv_exp_detail_company).text = "快递：${express.expressCompany ?: ""} ${express.expressNo ?: ""}"
        findViewById<TextView>(R.id.tv_exp_detail_status).text = "状态：${if (express.isAccepted) "已领取" else "待领取"}"
        findViewById<TextView>(R.id.tv_exp_detail_receiver).text = "收件人：${express.receiverName ?: ""} ${express.receiverPhone ?: ""}"
        findViewById<TextView>(R.id.tv_exp_detail_address).text = "地址：${express.receiverAddress ?: ""}"
        findViewById<TextView>(R.id.tv_exp_detail_time).text = "到件时间：${express.arriveTime ?: ""}"
    }
}
