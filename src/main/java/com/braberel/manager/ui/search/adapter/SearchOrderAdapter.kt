/*
 * Writes business order search results into item_search_business_order rows. The adapter starts
 * with no data, so rows appear only once a list is handed in.
 */
package com.braberel.manager.ui.search.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.braberel.manager.R
import com.braberel.manager.ui.businessorder.bean.BusinessOrderListItemBean

/**
 * Rows of found business orders: number, status, goods, owner and time.
 */
class SearchOrderAdapter : BaseQuickAdapter<BusinessOrderListItemBean>(R.layout.item_search_business_order, null) {

    override fun convert(helper: BaseViewHolder, item: BusinessOrderListItemBean) {
        helper.setText(R.id.tv_order_no, item.orderNo)
        helper.setText(R.id.tv_order_status, item.caseStatus)
        helper.setText(R.id.tv_order_goods, item.goodsName)
        // Owner name and phone are joined by a space, and each null becomes an empty string.
        helper.setText(R.id.tv_order_owner, "${item.ownerName ?: ""} ${item.ownerPhone ?: ""}")
        helper.setText(R.id.tv_order_time, item.createTime)
    }
}
