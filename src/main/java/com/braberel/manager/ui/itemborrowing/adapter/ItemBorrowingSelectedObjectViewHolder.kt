/*
 * Plain holder; the adapter reaches its views through itemView.
 */
package com.braberel.manager.ui.itemborrowing.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemBorrowingSelectedObjectViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)
