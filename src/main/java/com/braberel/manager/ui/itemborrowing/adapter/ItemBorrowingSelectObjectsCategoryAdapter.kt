/*
 * Draws category tabs with a name, a badge for the number of selected objects, and bold text on
 * the tab at selectedIndex. selectedIndex changes either through select() or through a tap. Either
 * way the whole list is rebound, but only a tap calls the tab listener.
 */
package com.braberel.manager.ui.itemborrowing.adapter

import android.graphics.Typeface
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.braberel.manager.R
import com.braberel.manager.core.extension.gone
import com.braberel.manager.core.extension.visible
import com.braberel.manager.ui.itemborrowing.bean.ItemBorrowingCategoryTabBean
import kotlinx.android.synthetic.main.item_borrowing_recycler_item_select_objects_category.view.*

class ItemBorrowingSelectObjectsCategoryAdapter :
        BaseQuickAdapter<ItemBorrowingCategoryTabBean>(R.layout.item_borrowing_recycler_item_select_objects_category, null) {

    private var onTabSelectedListener: ((Int) -> Unit)? = null
    // Position of the highlighted tab, starting at the first.
    private var selectedIndex: Int = 0

    fun setOnTabSelectedListener(listener: (Int) -> Unit) {
        onTabSelectedListener = listener
    }

    // Moves the highlight without calling the tab listener.
    fun select(index: Int) {
        selectedIndex = index
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, tabBean: ItemBorrowingCategoryTabBean) {
        val itemView = holder.itemView

        itemView.categoryNameView.text = tabBean.categoryName
        // The badge shows 7 as "7" and 150 as "99+", and it is hidden at zero.
        if (tabBean.selectedObjectsNum != 0) {
            itemView.badgeView.visible()
            itemView.badgeView.text = if (tabBean.selectedObjectsNum > 99) "99+" else tabBean.selectedObjectsNum.toString()
        } else {
            itemView.badgeView.gone()
        }
        // Selection is kept by position, not by bean, so after new data the same index highlights
        // whichever tab now sits there.
        itemView.isSelected = holder.adapterPosition == selectedIndex
        if (itemView.isSelected) {
            itemView.categoryNameView.typeface = Typeface.DEFAULT_BOLD
        } else {
            itemView.categoryNameView.typeface = Typeface.DEFAULT
        }

        itemView.setOnClickListener {
            // Tapping the tab that is already selected does nothing; the position is read at tap
            // time.
            if (selectedIndex != holder.adapterPosition) {
                selectedIndex = holder.adapterPosition
                notifyDataSetChanged()
                onTabSelectedListener?.invoke(selectedIndex)
            }
        }
    }
}
