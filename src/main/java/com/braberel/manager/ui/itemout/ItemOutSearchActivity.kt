/*
 * Hosts an ItemsOutFragment in search mode (type 0), which stays empty until a keyword arrives.
 * The input box's search key forwards the trimmed text to that fragment.
 */
package com.braberel.manager.ui.itemout

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.braberel.manager.R
import com.braberel.manager.ui.itemout.news.ItemsOutFragment
import com.wi.share.common.ui.activity.BaseActivity

/**
 * 搜索出门登记：按物品、业主或房屋关键字
 */
class ItemOutSearchActivity : BaseActivity() {

    private lateinit var fragment: ItemsOutFragment

    override fun getContentViewLayoutID(): Int = R.layout.activity_item_out_search

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        title = getString(R.string.item_out_search_title)
        fragment = ItemsOutFragment.newInstance(Bundle().apply { putInt("type", 0) })
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commitNow()
        findViewById<EditText>(R.id.searchInput).setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The trimmed text is sent even when it is empty. In that case the fragment
                // requests without keyword and without outStatus, so nothing is filtered.
                fragment.search(v.text.trim().toString())
                // Returning true consumes the search action; any other action falls through to the
                // default IME handling.
                true
            } else false
        }
    }
}
