/*
 * Lists selected objects as rows showing a name and "X<count>", each inside a swipe layout that is
 * swipeable only when isSwipeEnable is true. setNewData copies the entries into the adapter's own
 * list. The delete button only reports the row position to the listener. The caller has to drop
 * the item and call setNewData again before the row disappears.
 */
package com.braberel.manager.ui.itemborrowing.adapter

import android.view.ViewGroup
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import com.braberel.manager.R
import com.braberel.manager.core.extension.inflate
import com.braberel.manager.ui.itemborrowing.bean.ItemBorrowingObjectBean
import kotlinx.android.synthetic.main.item_borrowing_recycler_item_selected_object.view.*

class ItemBorrowingSelectedObjectAdapter(private val isSwipeEnable: Boolean = true) :
        RecyclerSwipeAdapter<ItemBorrowingSelectedObjectViewHolder>() {

    private var onDeleteListener: ((Int) -> Unit)? = null
    private val data: MutableList<ItemBorrowingObjectBean> = mutableListOf()

    // Copies the entries but not the beans, so count changes on a bean show up on the next rebind,
    // while list changes need another call.
    fun setNewData(data: List<ItemBorrowingObjectBean>) {
        this.data.clear()
        this.data.addAll(data)
        this.notifyDataSetChanged()
    }

    fun setOnDeleteListener(listener: (Int) -> Unit) {
        onDeleteListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemBorrowingSelectedObjectViewHolder {
        return ItemBorrowingSelectedObjectViewHolder(parent.inflate(R.layout.item_borrowing_recycler_item_selected_object))
    }

    override fun getItemCount(): Int = data.count()

    override fun onBindViewHolder(holder: ItemBorrowingSelectedObjectViewHolder, position: Int) {
        (holder.itemView as SwipeLayout).isSwipeEnabled = isSwipeEnable
        val bean = data[position]
        holder.itemView.nameView.text = bean.goodsName
        holder.itemView.numberView.text = "X${bean.selectedNum}"
        // Lets the swipe manager track the open state for this position, using the view id from
        // getSwipeLayoutResourceId.
        mItemManger.bindView(holder.itemView, position)
        holder.itemView.deleteButton.setOnClickListener {
            // Closes any open rows before reporting the position captured when the row was bound.
            mItemManger.closeAllItems()
            onDeleteListener?.invoke(position)
        }
    }

    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipe
    }
}
