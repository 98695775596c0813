/*
 * Puts a sort popup into the given parent: the layout is inflated and added on construction, then
 * a list backed by SortAdapter is set up with dividers. The adapter holds the chosen position,
 * which `selected` reads back, and show, dismiss and toggle fade the popup's alpha.
 */
package com.braberel.manager.view.newFilterDialogView

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braberel.manager.R
import com.braberel.manager.core.extension.inflate
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class NewSortPopUpView(
    private val parent: ViewGroup,
    val choices: List<String?>?,
    private val confirmCallback: NewSortConfirmCallback?
) {

    private lateinit var view: View
    private lateinit var recyclerView: RecyclerView
    private var defaultSelection = 0
    /**
     * Inflated lazily, on first use in init.
     */
    private val filterView: View by lazy { parent.inflate(R.layout.dialog_general_sort) }
    val listener: NewSortConfirmCallback? get() = confirmCallback
    val selected: Int
        get() = sortAdapter.selectedPosition


    private val sortAdapter by lazy { SortAdapter(this) }

    init {

        parent.addView(filterView)
        // Swallow clicks on the popup so they do not reach views behind it
        filterView.setOnClickListener { }
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // The views are looked up through parent, so this only works after the addView call in
        // init.
        view = parent.findViewById(R.id.view)
        recyclerView = parent.findViewById<RecyclerView>(com.wishare.butlerforyuanyang.R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(recyclerView.context)
                .color(Color.parseColor("#dadada"))
                .size(1)
                .marginResId(R.dimen.sort_item_margin)
                .build())
        recyclerView.adapter = sortAdapter

        // defaultSelection is still 0 here, so the first choice is preselected whenever the list
        // is non-empty; a null choices list throws.
        if (defaultSelection >= 0 && defaultSelection < choices!!.size) {
            sortAdapter.select(defaultSelection)
        }
        // Clicking this view closes the popup only while it is visible.
        view.setOnClickListener {
            if (this.isShown()) {
                this.dismiss()
            }
        }
    }

    /**
     * An out-of-range position, such as 5 with three choices, is stored but not applied to the
     * adapter.
     */
    fun setDefaultSelected(position: Int) {
        this.defaultSelection = position
        if (position >= 0 && position < choices!!.size) {
            sortAdapter.select(position)
        }
    }

    fun resetToLastState() {
       sortAdapter.resetToLastState()
     }


    fun show() {
        filterView.visibility = View.VISIBLE
        // Alpha is reset to 0 first so the popup always fades in from transparent over 300 ms.
        filterView.alpha = 0f
        filterView.animate().alpha(1f).setDuration(300).start()
    }

    fun dismiss() {
        // GONE is set only when the fade ends, so isShown stays true until then.
        filterView.animate().alpha(0f).setDuration(300)
            .withEndAction { filterView.visibility = View.GONE }.start()
    }

    fun toggle() {
        if (filterView.isShown) {
            dismiss()
        } else {
            show()
        }
    }

    fun isShown() = filterView.isShown
}
