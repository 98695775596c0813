/*
 * Plain holder for a sticky group header; the adapter casts its view to TextView.
 */
package com.braberel.manager.ui.switchaddress.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SwitchAddressHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
