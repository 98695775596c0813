/*
 * Renders each category as a row whose container is refilled with one inflated view per object,
 * showing its picture, name, remaining count and a selected count changed by add and minus
 * buttons. The selected count lives on the object bean itself, so it survives rebinds and is what
 * the listener sees. Each tap changes that count, rebinds the whole list through
 * notifyDataSetChanged and passes the full category list to the listener. Counts above the
 * remaining stock are lowered at bind time.
 */
package com.braberel.manager.ui.itemborrowing.adapter

import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.braberel.manager.R
import com.braberel.manager.core.extension.gone
import com.braberel.manager.core.extension.inflate
import com.braberel.manager.core.extension.visible
import com.braberel.manager.ui.itemborrowing.bean.ItemBorrowingObjectBean
import com.braberel.manager.ui.itemborrowing.bean.ItemBorrowingObjectCategoryBean
import com.braberel.manager.ui.query.DisplayActivity
import kotlinx.android.synthetic.main.item_borrowing_object_selection_item.view.*
import kotlinx.android.synthetic.main.item_borrowing_recycler_item_select_objects.view.*

class ItemBorrowingSelectObjectsAdapter :
        BaseQuickAdapter<ItemBorrowingObjectCategoryBean>(R.layout.item_borrowing_recycler_item_select_objects, null) {

    // Gets the adapter's whole category list after every add or minus tap; while null, taps only
    // update the beans and views.
    private var onSelectionChangedListener: ((List<ItemBorrowingObjectCategoryBean>) -> Unit)? = null

    fun setOnSelectionChangedListener(listener: (List<ItemBorrowingObjectCategoryBean>) -> Unit) {
        this.onSelectionChangedListener = listener
    }

    override fun convert(holder: BaseViewHolder, categoryBean: ItemBorrowingObjectCategoryBean) {
        val itemView = holder.itemView

        itemView.categoryNameView.text = categoryBean.categoryName
        // A null goodsList is treated as empty, leaving the container with no object views.
        setupObjectsFor(itemView.objectsContainer, categoryBean.goodsList ?: listOf())
    }

    private fun setupObjectsFor(objectsContainer: LinearLayout, objects: List<ItemBorrowingObjectBean>) {
        // Rows are recycled, so old object views are removed first; without this each rebind would
        // append duplicates.
        objectsContainer.removeAllViews()

        objects.forEachIndexed { index, objectInCategory ->
            val objectSelectionItem = objectsContainer.inflate(R.layout.item_borrowing_object_selection_item)

            // Set Pic.
            Glide.with(objectsContainer.context)
                    .load(objectInCategory.goodsPicture)
                    .centerCrop()
                    .into(objectSelectionItem.objectPicView)

            objectSelectionItem.objectPicView.setOnClickListener {
                // Opens the picture at position 0 of a one-element list.
                DisplayActivity.start(mContext, 0, listOf(objectInCategory.goodsPicture))
            }

            // Set Name
            objectSelectionItem.objectNameView.text = objectInCategory.goodsName

            // Set remain number.

            val remainNumber = objectInCategory.surplusNum?.toIntOrNull() ?: 0
            // remainNumber comes from the surplusNum string: "12" gives 12, while null or
            // non-numeric text such as "abc" gives 0.
            objectSelectionItem.remainNumView.text = mContext.getString(R.string.item_borrowing_object_remain_num_format, remainNumber)

            // Selected Num
            if (objectInCategory.selectedNum > remainNumber) {
                // Lowers a stored selection that exceeds the stock, e.g. selectedNum 5 with
                // surplusNum "3" becomes 3, and writes it back to the bean.
                objectInCategory.selectedNum = remainNumber
            }
            objectSelectionItem.selectedNumView.text = objectInCategory.selectedNum.toString()


            // Selected Num View and Add Btn BG.
            if (objectInCategory.selectedNum > 0) {
                // Shown only when at least one is selected; the add button background switches
                // together with it.
                objectSelectionItem.hasSelectedGroup.visible()
                objectSelectionItem.addButton.setBackgroundResource(R.drawable.item_borrowing_select_object_non_zero_add_bg)
            } else {
                objectSelectionItem.hasSelectedGroup.gone()
                objectSelectionItem.addButton.setBackgroundResource(R.drawable.item_borrowing_select_object_zero_add_bg)
            }

            // Set actions.
            objectSelectionItem.addButton.setOnClickListener {
                // Add stops at remainNumber, so an object with zero or unparsable stock can never
                // be selected.
                if (objectInCategory.selectedNum >= remainNumber) return@setOnClickListener
                objectInCategory.selectedNum += 1
                // A full rebind redraws the count, visibility and background, but it also rebuilds
                // the object views of every category.
                notifyDataSetChanged()
                onSelectionChangedListener?.invoke(data)
            }
            objectSelectionItem.minusButton.setOnClickListener {
                // Minus never goes below zero, yet it still rebinds and calls the listener when
                // nothing changed.
                if (objectInCategory.selectedNum > 0) {
                    objectInCategory.selectedNum -= 1
                }
                notifyDataSetChanged()
                onSelectionChangedListener?.invoke(data)
            }

            // Add to container.
            objectsContainer.addView(objectSelectionItem)
            // Only objects after the first get a top margin, so spacing falls between items and
            // not above the first.
            if (index != 0) {
                val layoutParams: LinearLayout.LayoutParams = objectSelectionItem
                        .layoutParams as LinearLayout.LayoutParams
                val margin: Int = mContext
                        .resources
                        .getDimensionPixelSize(R.dimen.margin_normal)

                // Only the top margin is replaced; left, right and bottom keep their inflated
                // values.
                layoutParams.setMargins(layoutParams.leftMargin, margin, layoutParams.rightMargin, layoutParams.bottomMargin)
                objectSelectionItem.layoutParams = layoutParams
            }
        }
    }
}
