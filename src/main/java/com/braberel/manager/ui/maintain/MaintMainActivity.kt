/*
 * Hosts one MaintListFragment, found again by FRAGMENT_TAG after recreation, and drives it from
 * the title bar: search, filter and, with the assign permission, a batch-assign edit mode. The
 * fragment reports back through two interfaces. DataListener enables assigning only when a refresh
 * returned rows, and AssignTaskListener ends edit mode after a successful assignment.
 * onSelectedTaskListChange keeps the count label, the choose-executor button and the select-all
 * state in step with the fragment's selection.
 */
package com.braberel.manager.ui.maintain

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.braberel.manager.R
import com.braberel.manager.app.BaseActivity
import com.braberel.manager.core.extension.gone
import com.braberel.manager.core.extension.invisible
import com.braberel.manager.core.extension.throttleFirstClick
import com.braberel.manager.core.extension.visible
import com.braberel.manager.core.util.LoginInfoManager
import com.braberel.manager.core.util.SpecificPermissionManager
import com.braberel.manager.ui.maintain.bean.MaintBean
import com.braberel.manager.uitls.UIHelper

/** 保养单按当前小区缓存 */
internal fun loadCurrentCommunityId(): String = LoginInfoManager.getCurrentCommunityId()

/**
 * 设备保养：保养单列表（MaintListFragment），可筛选、搜索，有分配权限时可批量分配执行人
 */
class MaintMainActivity : BaseActivity(),
    MaintListFragment.AssignTaskListener,
    MaintListFragment.DataListener {

    companion object {
        private const val FRAGMENT_TAG = "maint_list"
        private const val EXTRA_STATUS = "status"

        @JvmStatic
        fun start(context: Context, status: String?) {
            UIHelper.jump(context, Intent(context, MaintMainActivity::class.java).putExtra(EXTRA_STATUS, status))
        }
    }

    // Returns null until the fragment is added, and every caller uses ?., so clicks in that window
    // do nothing.
    private fun getFragment() = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as MaintListFragment?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.maint_activity_main)
        findViewById<TextView>(R.id.backButton).setOnClickListener { finish() }
        findViewById<TextView>(R.id.searchButton).throttleFirstClick { getFragment()?.goSearch() }
        findViewById<TextView>(R.id.filterButton).setOnClickListener {
            getFragment()?.toggleFilterDialog(findViewById<ViewGroup>(R.id.filterContainer))
        }
        // Without the permission the edit-mode buttons get no listeners and only the assign entry
        // is hidden.
        if (SpecificPermissionManager.hasDeviceMaintAssignPermission()) {
            findViewById<TextView>(R.id.assignButton).throttleFirstClick { setInEditMode(true) }
            findViewById<TextView>(R.id.editModeCancelButton).throttleFirstClick { setInEditMode(false) }
            findViewById<TextView>(R.id.selectAllButton).throttleFirstClick(delay = 300) { getFragment()?.toggleAll() }
            findViewById<TextView>(R.id.chooseExecutorButton).throttleFirstClick { getFragment()?.goChooseExecutor() }
        } else {
            findViewById<TextView>(R.id.assignButton).gone()
        }
        // Runs only on first creation: after recreation the fragment manager restores the tagged
        // fragment, and adding another would stack a second list.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(
                R.id.fragment_container,
                MaintListFragment.newInstance(false, intent.getStringExtra(EXTRA_STATUS)),
                FRAGMENT_TAG
            ).commit()
        }
    }

    private fun setInEditMode(inEditMode: Boolean) {
        // Closes the filter panel on either switch of mode.
        getFragment()?.dismissFilterView()
        if (inEditMode) {
            findViewById<Group>(R.id.normalTitleGroup).gone()
            // invisible rather than gone, so the button still takes up its space while the edit
            // title is shown.
            findViewById<TextView>(R.id.assignButton).invisible()
            findViewById<Group>(R.id.editModeTitleGroup).visible()
            findViewById<Group>(R.id.selectedCountSectionGroup).visible()
        } else {
            findViewById<Group>(R.id.normalTitleGroup).visible()
            findViewById<TextView>(R.id.assignButton).visible()
            findViewById<Group>(R.id.editModeTitleGroup).gone()
            findViewById<Group>(R.id.selectedCountSectionGroup).gone()
        }
        // Shows zero selected, disables choose-executor and clears select-all, since a mode change
        // starts with nothing selected.
        onSelectedTaskListChange(emptyList(), false)
        getFragment()?.setInEditMode(inEditMode)
    }

    override fun onAssignSuccess() {
        setInEditMode(false)
    }

    override fun onRefreshDataGet(dataSize: Int) {
        // An empty list leaves nothing to assign, so the way into edit mode is disabled.
        findViewById<TextView>(R.id.assignButton).isEnabled = dataSize > 0
    }

    override fun onSelectedTaskListChange(selectedTaskList: List<MaintBean>, isAllSelected: Boolean) {
        val selectedCount = selectedTaskList.size
        // For example, 3 selected enables choose-executor and shows 3 in the count label; 0
        // disables the button.
        findViewById<TextView>(R.id.chooseExecutorButton).isEnabled = selectedCount > 0
        findViewById<TextView>(R.id.selectedCountView).text =
            getString(R.string.device_patrol_selected_count_format, selectedCount)
        findViewById<TextView>(R.id.selectAllButton).isSelected = isAllSelected
    }
}
