/*
 * Shows each return record as one text row, "returnTime：remark"; the row layout's root must be a
 * TextView or the cast in convert throws.
 */
package com.braberel.manager.ui.itemborrowing.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.braberel.manager.R
import com.braberel.manager.ui.itemborrowing.bean.ItemBorrowingReturnRecordBean

class ItemBorrowingReturnRecordAdapter : BaseQuickAdapter<ItemBorrowingReturnRecordBean>(
        R.layout.item_borrowing_recycler_item_return_record,
        null
) {
    override fun convert(holder: BaseViewHolder, bean: ItemBorrowingReturnRecordBean) {
        (holder.itemView as TextView).text = "${bean.returnTime}：${bean.remark}"
    }
}
