/*
 * Fills each visit row of a paged, load-more list from a VisitInfoBean: visitor with phone, pass
 * status, plate, time and address.
 */
package com.braberel.manager.ui.search.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.braberel.manager.R
import com.braberel.manager.adapter.recyclerAdapter.BaseQuickLoadMoreAdapter
import com.braberel.manager.ui.sharedparking.bean.VisitInfoBean

/**
 * Paged rows of found visits: visitor, plate, time, address and pass status.
 */
class SearchVisitorMainAdapter(context: Context, recyclerView: RecyclerView) : BaseQuickLoadMoreAdapter<VisitInfoBean>(context, recyclerView, R.layout.item_search_visitor) {

    override fun convert(helper: BaseViewHolder, item: VisitInfoBean) {
        // Name and phone are joined by a space, and each null part is left empty.
        helper.setText(R.id.tv_visitor_name, "${item.visitorName ?: ""} ${item.visitorPhone ?: ""}")
        helper.setText(R.id.tv_pass_status, item.passStatusName)
        helper.setText(R.id.tv_visit_plate, item.plateNumber)
        // The plate view is hidden when the plate is null or empty. Because this runs on every
        // bind, a recycled row that was hidden earlier is shown again when its new visit has a
        // plate.
        helper.setVisible(R.id.tv_visit_plate, !item.plateNumber.isNullOrEmpty())
        helper.setText(R.id.tv_visit_time, item.visitTime)
        helper.setText(R.id.tv_visit_address, item.visitAddress)
    }
}
