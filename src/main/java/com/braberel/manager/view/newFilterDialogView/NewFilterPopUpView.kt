/*
 * Builds an overlay filter panel inside a given container, with up to three single-choice option
 * grids (category, status, group), each led by a shared "all" option. Construction adds the panel
 * hidden, wires the confirm button and a background tap, hides sections whose source list is null
 * or empty, and sets grid columns. show() pushes the last confirmed ids into the adapters before
 * fading in. confirm() copies the adapter selections into the public fields, passes them to the
 * callback, and fades out, so picks made without confirming are reset on the next show.
 */
package com.braberel.manager.view.newFilterDialogView

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.braberel.manager.R
import com.braberel.manager.adapter.LBaseAdapter
import com.braberel.manager.app.LMmanagerApplicaotion
import com.braberel.manager.core.extension.gone
import com.braberel.manager.core.extension.inflate
import com.braberel.manager.core.extension.throttleFirstClick
import com.braberel.manager.core.extension.visible
import com.braberel.manager.model.bean.MenuTypeBean
import com.braberel.manager.widget.ScrollGridview

class NewFilterPopUpView(
    private val parent: ViewGroup,
    private val titles: List<String>?,
    private val classifyList: List<MenuTypeBean>?,
    private val statusList: List<MenuTypeBean>?,
    private val groupList: List<MenuTypeBean>?,
    private val confirmCallback: FilterConfirmCallback?
) {
    /**
     * Lazy, but first read in init by addView, so the layout is inflated during construction.
     */
    private val filterView by lazy {
        parent.inflate(R.layout.popup_newfilter_view)
    }

    /**
     * One instance is shared by all three lists, and its id equals the default of the selected
     * fields, so a fresh panel highlights it in every section.
     */
    private val allOption by lazy {
        OptionBean("", LMmanagerApplicaotion.context.getString(R.string.device_patrol_filter_option_all))
    }

    /**
     * show() touches this adapter even when classifyList is null, so it must build without items;
     * in that case items is simply never assigned.
     */
    private val categoryOptionAdapter by lazy {
        OptionAdapter(filterView.findViewById(R.id.categoryFlexboxLayout)).apply {
            classifyList?.let {
                items = mutableListOf<OptionBean>(allOption).apply {
                    // Source order is kept after the "all" entry, so two beans give three items
                    // with positions 1 and 2.
                    it.forEach { bean ->
                        add(OptionBean(bean.caseTypeId, bean.caseTypeName))
                    }
                }
            }
        }
    }

    /**
     * Same construction as the category adapter, fed from statusList.
     */
    private val statusOptionAdapter by lazy {
        OptionAdapter(filterView.findViewById(R.id.statusFlexboxLayout)).apply {
        statusList?.let {
            items = mutableListOf<OptionBean>(allOption).apply {
                    it.forEach { bean ->
                        add(OptionBean(bean.caseTypeId, bean.caseTypeName))
                    }
                }
            }
        }
    }

    /**
     * Same construction as the category adapter, fed from groupList.
     */
    private val groupOptionAdapter by lazy {
        OptionAdapter(filterView.findViewById(R.id.groupFlexboxLayout)).apply {
        groupList?.let {
            items = mutableListOf<OptionBean>(allOption).apply {
                    it.forEach { bean ->
                        add(OptionBean(bean.caseTypeId, bean.caseTypeName))
                    }
                }
            }
        }
    }

    /**
     * These hold the last confirmed ids and are public, so a caller can preset them before show(),
     * which copies them into the adapters.
     */
    var selectedCategoryId = ""
    var selectedStatusId = ""
    var selectedGroupId = ""

    init {
        parent.addView(filterView)
        filterView.gone()
        filterView.findViewById<TextView>(R.id.confirmButton).throttleFirstClick { confirm() }
        // A tap on the panel root closes it without calling confirm(), so unconfirmed picks are
        // dropped.
        filterView.setOnClickListener { dismiss() }
        setViewVisibility()
        setColumnCount()
    }

    private fun setViewVisibility() {
        val categoryVisibility = if (classifyList.isNullOrEmpty()) View.GONE else  View.VISIBLE
        val statusVisibility = if (statusList.isNullOrEmpty()) View.GONE else  View.VISIBLE
        val groupVisibility = if (groupList.isNullOrEmpty()) View.GONE else  View.VISIBLE
        filterView.findViewById<TextView>(R.id.categoryTitle).visibility = categoryVisibility
        filterView.findViewById<ScrollGridview>(R.id.categoryFlexboxLayout).visibility = categoryVisibility
        filterView.findViewById<TextView>(R.id.statusTitle).visibility = statusVisibility
        filterView.findViewById<ScrollGridview>(R.id.statusFlexboxLayout).visibility = statusVisibility
        filterView.findViewById<TextView>(R.id.groupTitle).visibility = groupVisibility
        filterView.findViewById<ScrollGridview>(R.id.groupFlexboxLayout).visibility = groupVisibility
        // Adapters are attached only for sections that have options, so an empty or null list
        // never gets bound to its grid.
        if (categoryVisibility == View.VISIBLE) {
            filterView.findViewById<ScrollGridview>(R.id.categoryFlexboxLayout).adapter = categoryOptionAdapter
        }
        if (statusVisibility == View.VISIBLE) {
            filterView.findViewById<ScrollGridview>(R.id.statusFlexboxLayout).adapter = statusOptionAdapter
        }
        if (groupVisibility == View.VISIBLE) {
            filterView.findViewById<ScrollGridview>(R.id.groupFlexboxLayout).adapter = groupOptionAdapter
        }
        // Titles map by position: 0 is category, 1 is status, 2 is group; extra entries are
        // ignored and missing ones leave the layout's text.
        titles?.forEachIndexed { index, value ->
            when(index) {
                0 -> {
                    filterView.findViewById<TextView>(R.id.categoryTitle).text = value
                }
                1 -> {
                    filterView.findViewById<TextView>(R.id.statusTitle).text = value
                }
                2 -> {
                    filterView.findViewById<TextView>(R.id.groupTitle).text = value
                }
            }
        }
    }

    private fun confirm() {
        // A hidden section always reports an empty id, whatever its adapter holds.
        selectedCategoryId = if (classifyList.isNullOrEmpty()) "" else categoryOptionAdapter.selectedId
        selectedStatusId = if (statusList.isNullOrEmpty()) "" else statusOptionAdapter.selectedId
        selectedGroupId = if (groupList.isNullOrEmpty()) "" else groupOptionAdapter.selectedId
        // The ids are passed in category, status, group order, before the fade-out starts.
        confirmCallback?.confirmCallback(selectedCategoryId, selectedStatusId, selectedGroupId)
        dismiss()
    }

    // Narrow screens get three columns, wider ones four
    private fun setColumnCount() {
        // For example, a width of 600 gives 3 columns, while exactly 640 already gives 4.
        val columnCount = if (LMmanagerApplicaotion.displayWidth < 640) 3 else 4
        filterView.findViewById<ScrollGridview>(R.id.categoryFlexboxLayout).numColumns = columnCount
        filterView.findViewById<ScrollGridview>(R.id.statusFlexboxLayout).numColumns = columnCount
        filterView.findViewById<ScrollGridview>(R.id.groupFlexboxLayout).numColumns = columnCount
    }

    fun show() {
        // The adapter setter redraws only when the id differs, so reopening after a confirm costs
        // no refresh.
        categoryOptionAdapter.selectedId = selectedCategoryId
        statusOptionAdapter.selectedId = selectedStatusId
        groupOptionAdapter.selectedId = selectedGroupId
        filterView.visible()
        // Alpha is reset first so each show fades from transparent, even if a dismiss fade was cut
        // short.
        filterView.alpha = 0f
        filterView.animate()
            .alpha(1f)
            .setDuration(300L)
            .start()
    }

    fun dismiss() {
        // The view goes gone only when the fade ends; until then it stays visible and still takes
        // taps.
        filterView.animate()
            .alpha(0f)
            .setDuration(300L)
            .withEndAction { filterView.gone() }
            .start()
    }

    fun toggle() {
        // isShown stays true during a dismiss fade, so toggling then calls dismiss() again instead
        // of show().
        if (filterView.isShown) dismiss() else show()
    }

    fun isShown() = filterView.isShown

    data class OptionBean(
        val id: String,
        val name: String
    )

    /**
     * Single-selection adapter over the option list held in items; the parent and options fields are
     * not read here.
     */
    private class OptionAdapter(private val parent: ScrollGridview, selectedId: String = "") : LBaseAdapter<MutableList<OptionBean>>() {
        /**
         * The setter notifies only on a real change, and a single stored id is what keeps
         * selection exclusive.
         */
        var selectedId: String = selectedId
            set(value) {
                if (field != value) {
                    field = value
                    notifyDataSetChanged()
                }
            }

        private val options = mutableListOf<OptionBean>()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // A new item is inflated on every call; convertView is not reused.
            val view = LayoutInflater.from(parent!!.context).inflate(R.layout.new_filter_option_item, null).findViewById<TextView>(R.id.new_filter_text)
            val id = items[position].id
            // Matching is by id, so an empty selectedId highlights the "all" entry.
            val isSelected = id == selectedId
            view.text = items[position].name
            view.setTextColor(if (isSelected) {
                ContextCompat.getColor(parent!!.context, R.color.main_tint_blue)
            } else {
                ContextCompat.getColor(parent!!.context, R.color.money_detail)
            })
            view.setBackgroundResource(if (isSelected) {
               R.drawable.device_patrol_filter_option_background_selected
            } else {
                R.drawable.device_patrol_filter_option_background_normal
            })
            // Tapping stores this item's id, which triggers a redraw that moves the highlight;
            // tapping the selected item changes nothing.
            view.setOnClickListener {
                selectedId = id
            }
            return view
        }
    }
}
