/*
 * Plain view holder that MiddlePageTaskAdapter uses for its sticky region header rows.
 */
package com.braberel.manager.ui.middlepage.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MiddlePageHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
