/*
 * Shows one owner's name, identity, phone, plates and address, each as a labelled row, from the
 * bean passed in the starting Intent.
 */
package com.braberel.manager.ui.user

import android.widget.TextView
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.model.bean.OwnerSearchBean

/**
 * Shows the owner handed over under "entity".
 */
class OwnerInfoActivity : BaseTitleLoadViewActivity() {
    override fun getLayoutResId(): Int = R.layout.activity_owner_info

    override fun getTitleString(): String = "业主信息"

    override fun setContent() {
        // The cast throws if the extra is missing or of another type, so callers must always put
        // an OwnerSearchBean under this key.
        val owner = intent.getSerializableExtra("entity") as OwnerSearchBean
        findViewById<TextView>(R.id.tv_owner_info_name).text = "姓名：${owner.ownerName ?: ""} ${owner.labelApplicationStr}"
        findViewById<TextView>(R.id.tv_owner_info_type).text = "身份：${owner.ownerType ?: ""}"
        findViewById<TextView>(R.id.tv_owner_info_mobile).text = "电话：${owner.ownerNum ?: ""}"
        // Comma-separated plates are shown with the Chinese enumeration comma, e.g. "A,B" becomes
        // "A、B".
        findViewById<TextView>(R.id.tv_owner_info_plate).text = "车牌：${owner.ownerPlateNumber?.replace(",", "、") ?: ""}"
        findViewById<TextView>(R.id.tv_owner_info_address).text = "地址：${owner.ownerParkAddress ?: ""}"
    }
}
