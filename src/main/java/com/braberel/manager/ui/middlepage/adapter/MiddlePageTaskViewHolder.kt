/*
 * Plain view holder for task rows; the adapter looks up child views on itemView at each bind.
 */
package com.braberel.manager.ui.middlepage.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MiddlePageTaskViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
