/*
 * Binds each found deposit into a row view, putting goods name, status text, owner with phone and
 * deposit time into four text views of item_search_deposit.
 */
package com.braberel.manager.ui.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.braberel.manager.R
import com.braberel.manager.adapter.LBaseAdapter
import com.braberel.manager.ui.save.bean.DepositBean

/**
 * List rows of found deposits: goods, status, owner and time.
 */
class SearchSaveAdapter : LBaseAdapter<List<DepositBean>>() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused, and a new row is inflated only when none is passed in.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_search_deposit, parent, false)
        val item = items[position]
        view.findViewById<TextView>(R.id.tv_deposit_goods).text = item.goodsName
        view.findViewById<TextView>(R.id.tv_deposit_status).text = item.status
        // A null name or phone prints as empty, so nothing reads null.
        view.findViewById<TextView>(R.id.tv_deposit_owner).text = "${item.ownerName ?: ""} ${item.ownerPhone ?: ""}"
        view.findViewById<TextView>(R.id.tv_deposit_time).text = item.depositTime
        return view
    }
}
