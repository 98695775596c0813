/*
 * Filters a list of address items passed in through the intent as the user types, and returns the
 * chosen item's id and name to the caller with RESULT_OK. The "datas" extra is read once in
 * onCreate before setUI runs, and each text change or keyboard search or done action runs doSearch
 * over that same list. doSearch switches between the empty view and the result list, both of which
 * start hidden. The hint depends on the "projectType" extra.
 */
package com.braberel.manager.ui.addressbook

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import com.braberel.manager.R
import com.braberel.manager.app.BaseActivity
import com.braberel.manager.ui.addressbook.bean.AddressParameter
import com.braberel.manager.ui.switchaddress.adapter.SwitchAddressAdapter
import com.braberel.manager.ui.switchaddress.bean.SwitchAddressItem

import kotlinx.android.synthetic.main.activity_addressbook_searchaddress.*

/**
 * 项目或者组织查询Activity
 */
class SearchAddressActivity : BaseActivity() {
    // The full, unfiltered list; it is never changed, so each search filters it from scratch.
    private lateinit var datas: List<SwitchAddressItem>
    private lateinit var adapter: SwitchAddressAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_addressbook_searchaddress)

        // Must run before setUI, because any search reads datas.
        datas = intent.getSerializableExtra("datas") as List<SwitchAddressItem>

        setUI()
    }

    private fun setUI() {
        adapter = SwitchAddressAdapter()
        addressSearch_rv.layoutManager = LinearLayoutManager(mContext)
        addressSearch_rv.adapter = adapter
        // Both views stay hidden until the first text change or search action, so the screen first
        // shows neither results nor an empty message.
        addressSearch_empty_view.visibility = View.GONE
        addressSearch_rv.visibility = View.GONE

        // Picking an item ends the activity and returns its addressId and addressName extras.
        adapter.setClickCallback { item ->
            val intent = Intent()
            intent.putExtra("addressId", item.addressId)
            intent.putExtra("addressName", item.addressName)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        if (intent.getStringExtra("projectType") == AddressParameter.GetListOfType.COMPANY) {
            et_search.hint = getString(R.string.address_group_search_hint)
        } else {
            et_search.hint = "搜索项目名称"
        }

        tv_cancel.setOnClickListener {
            finish()
        }
        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Filtering runs on every keystroke, using the field's current text.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                doSearch(et_search.text.toString())
            }
        })

        // Both the search and done actions filter, close the keyboard and consume the action.
        et_search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                doSearch(et_search.text.toString())
                closeKeyboard()
                true
            } else {
                false
            }
        }
    }

    // The match is a case-sensitive substring test, so "East" matches "East Gate" but not "east
    // gate". A blank keyword matches every item, because contains("") is true.
    private fun doSearch(keyWord: String) {
        val list = ArrayList<SwitchAddressItem>()

        for (i in datas.indices) {
            if (datas[i].addressName.contains(keyWord)) {
                list.add(datas[i])
            }
        }

        // When nothing matches, the adapter keeps its previous data and only the list is hidden.
        if (list.isEmpty()) {
            addressSearch_empty_view.visibility = View.VISIBLE
            addressSearch_rv.visibility = View.GONE
        } else {
            addressSearch_empty_view.visibility = View.GONE
            addressSearch_rv.visibility = View.VISIBLE
            adapter.setData(list)
        }
    }
}
