/*
 * Fills each parcel row of a paged, load-more list from a UserExpressBean. The base adapter is
 * given the context, the list and the row layout, and convert only writes text.
 */
package com.braberel.manager.ui.search.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.braberel.manager.R
import com.braberel.manager.adapter.recyclerAdapter.BaseQuickLoadMoreAdapter
import com.braberel.manager.model.bean.UserExpressBean

/**
 * Paged rows of found parcels: company and number, receiver, address, arrival and whether picked up.
 */
class SearchExpAdapter(context: Context, recyclerView: RecyclerView) : BaseQuickLoadMoreAdapter<UserExpressBean>(context, recyclerView, R.layout.item_search_express) {

    override fun convert(helper: BaseViewHolder, item: UserExpressBean) {
        // Company and number are joined by a space, and a null part prints as empty.
        helper.setText(R.id.tv_exp_company, "${item.expressCompany ?: ""} ${item.expressNo ?: ""}")
        // The status depends only on isAccepted: picked up when true, and waiting for pickup
        // otherwise.
        helper.setText(R.id.tv_exp_status, if (item.isAccepted) "已领取" else "待领取")
        helper.setText(R.id.tv_exp_receiver, "${item.receiverName ?: ""} ${item.receiverPhone ?: ""}")
        helper.setText(R.id.tv_exp_address, item.receiverAddress)
        helper.setText(R.id.tv_exp_time, item.arriveTime)
    }
}
