/*
 * Writes service order search results into item_search_service_order rows, starting from an empty
 * list until data is set.
 */
package com.braberel.manager.ui.search.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.braberel.manager.R
import com.braberel.manager.ui.order.bean.ServiceOrderBean

/**
 * Rows of found service orders: number, status, content, owner and time.
 */
class SearchServiceOrderAdapter : BaseQuickAdapter<ServiceOrderBean>(R.layout.item_search_service_order, null) {

    override fun convert(helper: BaseViewHolder, item: ServiceOrderBean) {
        helper.setText(R.id.tv_case_no, item.caseNo)
        helper.setText(R.id.tv_case_status, item.caseStatus)
        helper.setText(R.id.tv_case_content, item.caseContent)
        // This line pairs the owner name with the address, not a phone number, and each null is
        // shown as empty.
        helper.setText(R.id.tv_case_owner, "${item.ownerName ?: ""} ${item.address ?: ""}")
        helper.setText(R.id.tv_case_time, item.createTime)
    }
}
