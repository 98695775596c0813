/*
 * Binds each illegal-parking record from the adapter's items into a row, putting plate, owner with
 * owner type, offence address and offence time into four text views.
 */
package com.braberel.manager.ui.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.braberel.manager.R
import com.braberel.manager.adapter.LBaseAdapter
import com.braberel.manager.ui.search.bean.SearchCarBean

/**
 * List rows of found illegal-parking records: plate, owner, place and time.
 */
class SearchCarAdapter : LBaseAdapter<List<SearchCarBean>>() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused as it is, and item_search_car is inflated only when none is
        // passed in.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_search_car, parent, false)
        val item = items[position]
        view.findViewById<TextView>(R.id.tv_car_plate).text = item.plateNumber
        // A null name or type prints as empty, so the row shows a lone space rather than the word
        // null.
        view.findViewById<TextView>(R.id.tv_car_owner).text = "${item.ownerName ?: ""} ${item.ownerType ?: ""}"
        view.findViewById<TextView>(R.id.tv_car_address).text = item.offenceAddress
        view.findViewById<TextView>(R.id.tv_car_time).text = item.offenceTime
        return view
    }
}
