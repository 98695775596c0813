/*
 * Shows address items as checkable rows under sticky group headers keyed by each item's groupNo.
 * The selected row is tracked by address id, not by position. A row tap selects it, refreshes
 * every row, then passes the item to the click callback. Items sharing a groupNo should be
 * adjacent, because isLastInGroup compares each item with its neighbour.
 */
package com.braberel.manager.ui.switchaddress.adapter

import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braberel.manager.R
import com.braberel.manager.core.extension.inflate
import com.braberel.manager.ui.switchaddress.bean.SwitchAddressItem
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter

class SwitchAddressAdapter(private var selectedAddressId: String = "") : RecyclerView.Adapter<SwitchAddressViewHolder>(), StickyRecyclerHeadersAdapter<SwitchAddressHeaderViewHolder> {

    private var data: List<SwitchAddressItem>? = null
    private var clickCallback: ((SwitchAddressItem) -> Unit)? = null

    fun setClickCallback(callback: (SwitchAddressItem) -> Unit) {
        this.clickCallback = callback
    }

    /**
     * Skips the full refresh when the id is unchanged, such as a tap on the row that is already
     * checked.
     */
    private fun select(addressId: String) {
        if (selectedAddressId != addressId) {
            selectedAddressId = addressId
            notifyDataSetChanged()
        }
    }

    /**
     * Returns -1 when there is no data or no item has the selected id.
     */
    fun currentSelectedPosition() = data?.indexOfFirst { it.addressId == selectedAddressId } ?: -1

    fun removeSelection() {
        select("")
    }

    fun setData(data: List<SwitchAddressItem>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwitchAddressViewHolder {
        return SwitchAddressViewHolder(parent.inflate(R.layout.switch_address_recycler_item))
    }

    override fun onBindViewHolder(holder: SwitchAddressViewHolder, position: Int) {
        // getItemCount is 0 while data is null, so binding only happens after setData.
        val item = data!![position]
        (holder.itemView as CheckedTextView).let {
            it.text = item.addressName
            it.isChecked = selectedAddressId == item.addressId
            // The listener is reset on every bind so a recycled view acts on its current item.
            it.setOnClickListener {
                select(item.addressId)
                clickCallback?.invoke(item)
            }
        }
    }

    override fun getHeaderId(position: Int): Long {
        return try {
            // For example, groupNo "12" gives header id 12. Every non-numeric groupNo maps to -1,
            // so such items share one header id.
            data!![position].groupNo.toLong()
        } catch (e: NumberFormatException) {
            -1L
        }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): SwitchAddressHeaderViewHolder {
        return SwitchAddressHeaderViewHolder(parent.inflate(R.layout.switch_address_recycler_item_header))
    }

    override fun onBindHeaderViewHolder(holder: SwitchAddressHeaderViewHolder, position: Int) {
        with(holder.itemView as TextView) {
            text = data!![position].groupName
        }
    }

    fun isLastInGroup(position: Int): Boolean {
        if (data == null || position < 0 || position >= data!!.size) return false
        // With groupNos [1, 1, 2], position 1 is last because the next item is 2, position 0 is
        // not, and position 2 is last as the final item.
        return (position == data!!.size - 1) || (data!![position].groupNo != data!![position + 1].groupNo)
    }
}
