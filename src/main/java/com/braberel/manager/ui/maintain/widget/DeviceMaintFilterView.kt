/*
 * A filter panel for maintenance orders, added to and removed from the given container. Each time
 * it opens it rebuilds three radio groups. Category and group options come from the current
 * community's MaintBean rows in the local database, and status options come from two paired string
 * arrays. Each group starts with an "all" option whose id is "". Confirm saves the three checked
 * ids, closes the panel and passes the ids to onConfirm. The saved ids are checked again the next
 * time the panel opens.
 */
package com.braberel.manager.ui.maintain.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import com.braberel.manager.R
import com.braberel.manager.core.util.LoginInfoManager
import com.braberel.manager.ui.maintain.bean.MaintBean
import com.braberel.manager.ui.maintain.bean.MaintBean_Table
import com.raizlabs.android.dbflow.kotlinextensions.eq
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.sql.language.SQLite
import kotlinx.android.synthetic.main.device_maint_view_filter.view.*

/**
 * 保养单筛选：分类、状态、组团各选一项（"" 为全部），确定后交给 onConfirm(分类, 状态, 组团)。
 * 分类和组团取自本小区已缓存的保养单。
 */
class DeviceMaintFilterView(
        private val container: ViewGroup,
        private val onConfirm: (categoryId: String, statusId: String, groupId: String) -> Unit
) {
    // Inflated without attaching; only show() puts it into the container.
    private val view: View = LayoutInflater.from(container.context).inflate(R.layout.device_maint_view_filter, container, false)
    // Last confirmed selections, where "" means all. They survive dismissal and are checked again
    // when show() rebuilds the groups.
    private var categoryId = ""
    private var statusId = ""
    private var groupId = ""

    // True exactly while the panel is attached to a parent.
    val isShown: Boolean
        get() = view.parent != null

    init {
        // A click on the panel's root closes it without confirming, so the selections stay
        // unchanged.
        view.setOnClickListener { dismiss() }
        view.resetButton.setOnClickListener {
            // Child 0 is always the "all" option that fill() puts first, so reset clears every
            // filter on screen but confirms nothing.
            listOf(view.categoryGroup, view.statusGroup, view.groupGroup).forEach { (it.getChildAt(0) as RadioButton).isChecked = true }
        }
        view.confirmButton.setOnClickListener {
            categoryId = checkedId(view.categoryGroup)
            statusId = checkedId(view.statusGroup)
            groupId = checkedId(view.groupGroup)
            // The panel is removed before the callback runs, so onConfirm sees it already closed.
            dismiss()
            onConfirm(categoryId, statusId, groupId)
        }
    }

    // Only sets the status that show() will check next time; it does not call onConfirm.
    fun setSelectedStatusId(statusId: String) {
        this.statusId = statusId
    }

    fun toggle() {
        if (isShown) dismiss() else show()
    }

    fun dismiss() {
        container.removeView(view)
    }

    private fun show() {
        // Reads the rows on every show, so newly stored orders appear as options the next time the
        // panel opens.
        val cached = (SQLite.select() from MaintBean::class)
                .where(MaintBean_Table.communityId eq LoginInfoManager.getCurrentCommunityId())
                .queryList()
        // distinct() works on (id, name) pairs, so one typeID stored with two different names
        // gives two buttons.
        fill(view.categoryGroup, cached.filter { !it.typeID.isNullOrEmpty() }.map { it.typeID to (it.typeName ?: "") }.distinct(), categoryId)
        val res = container.resources
        // zip stops at the shorter array: with 4 ids and 3 names, only 3 status options appear.
        fill(view.statusGroup, res.getStringArray(R.array.device_maint_filter_status_ids)
                .zip(res.getStringArray(R.array.device_maint_filter_status_names)), statusId)
        fill(view.groupGroup, cached.filter { !it.groupID.isNullOrEmpty() }.map { it.groupID to (it.groupName ?: "") }.distinct(), groupId)
        container.addView(view)
    }

    private fun fill(group: RadioGroup, options: List<Pair<String, String>>, selectedId: String) {
        // Clears the old buttons so repeated shows don't pile up options.
        group.removeAllViews()
        (listOf("" to container.context.getString(R.string.filter_all)) + options).forEach { (id, name) ->
            val button = RadioButton(container.context)
            // RadioGroup.check works by view id, so each generated button needs a unique id.
            button.id = View.generateViewId()
            button.text = name
            button.tag = id
            group.addView(button)
            if (id == selectedId) {
                group.check(button.id)
            }
        }
        // If the saved id is no longer offered (for example a category with no stored orders
        // left), the "all" option at index 0 is checked.
        if (group.checkedRadioButtonId == View.NO_ID) {
            group.check(group.getChildAt(0).id)
        }
    }

    // Returns the tag of the checked button, which is the option id, or "" when nothing is
    // checked.
    private fun checkedId(group: RadioGroup): String =
            group.findViewById<RadioButton>(group.checkedRadioButtonId)?.tag as String? ?: ""
}
