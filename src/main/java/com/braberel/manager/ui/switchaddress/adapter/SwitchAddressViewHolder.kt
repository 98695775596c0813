/*
 * Plain holder for an address row; the adapter casts its view to CheckedTextView.
 */
package com.braberel.manager.ui.switchaddress.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SwitchAddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
