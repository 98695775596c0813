/*
 * Shows car search results in a ListView and swaps between the list and an empty layout.
 * setSearchCarView must be called before setContent, because setContent calls searchCar on that
 * view to start the search. Results come back through fillData or showEmpty. Tapping an item hands
 * its bean back to the same view, and touching the list hides the soft keyboard.
 */
package com.braberel.manager.ui.search.fragments

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ListView
import android.widget.LinearLayout
import com.braberel.manager.R
import com.braberel.manager.app.BaseFragment
import com.braberel.manager.ui.search.adapter.SearchCarAdapter
import com.braberel.manager.ui.search.bean.SearchCarBean
import com.braberel.manager.ui.search.interfaces.SearchCarView

class SearchCarFragment : BaseFragment() {
    private lateinit var searchCarView: SearchCarView
    /**
     * Holds the last non-empty result list. An empty fillData leaves it unchanged, and the click
     * listener indexes into it.
     */
    internal var entities: List<SearchCarBean>? = null

    fun setSearchCarView(searchCarView: SearchCarView) {
        this.searchCarView = searchCarView
    }

    override fun setContent() {

        view.findViewById<ListView>(R.id.carLv).setOnItemClickListener { _, _, position, _ ->
            if (entities != null) {
                if (!entities!!.isEmpty()) {
                    // Position matches this list because fillData gives the adapter the same list.
                    searchCarView.searchCarItemClick(entities!![position])
                }
            }
        }

        view.findViewById<ListView>(R.id.carLv).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                closeKeyboard()
            }
            // Returning false leaves the touch unconsumed, so scrolling and item clicks still
            // work.
            false
        }

        searchCarView.searchCar()
    }


    fun closeKeyboard() {
        // peekDecorView returns null until the decor view exists, and in that case there is no
        // keyboard to hide.
        val view = activity!!.window.peekDecorView()
        if (view != null) {
            val inputmanger = mContext.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            inputmanger.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }


    fun fillData(entities: List<SearchCarBean>) {
        if (entities.size > 0) {
            this.entities = entities
            val adapter = SearchCarAdapter().apply {

                setContext(mContext).setItems(entities)


            }
            view.findViewById<ListView>(R.id.carLv).apply {
                this.adapter = adapter
                adapter.notifyDataSetChanged()
                visibility = View.VISIBLE
            }
            view.findViewById<LinearLayout>(R.id.empty_layout).visibility = View.GONE
        } else {
            view.findViewById<ListView>(R.id.carLv).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.empty_layout).visibility = View.VISIBLE
        }
    }

    fun showEmpty() {
        view.findViewById<ListView>(R.id.carLv).visibility = View.GONE
       view. findViewById<LinearLayout>(R.id.empty_layout).visibility = View.VISIBLE
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_search_car
    }

}
