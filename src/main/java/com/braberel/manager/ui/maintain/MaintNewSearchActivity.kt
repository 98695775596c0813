/*
 * Runs a search screen for maintenance tasks. A condition input supplies the field and the text,
 * and each search is passed to a MaintListFragment found by tag. Users with the assign permission
 * also get an edit mode, entered from the assign button and left by cancel or a successful
 * assignment. Edit mode swaps the search bar for an edit title bar, shows the selected-count
 * section and switches the fragment's mode. The fragment reports back through the two listener
 * interfaces, which drive the assign, count, select-all and choose-executor controls.
 */
package com.braberel.manager.ui.maintain

import android.os.Bundle
import android.text.InputType
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import com.braberel.manager.R
import com.braberel.manager.app.BaseActivity
import com.braberel.manager.core.extension.gone
import com.braberel.manager.core.extension.invisible
import com.braberel.manager.core.extension.throttleFirstClick
import com.braberel.manager.core.extension.visible
import com.braberel.manager.core.util.SpecificPermissionManager
import com.braberel.manager.ui.maintain.bean.MaintBean
import com.braberel.manager.uitls.UIHelper
import com.braberel.manager.view.conditionInputView.ConditionInputView
import com.braberel.manager.view.conditionInputView.ConditionPopBean

class MaintNewSearchActivity : BaseActivity(),
    MaintListFragment.AssignTaskListener,
    MaintListFragment.DataListener {
    companion object {
        /**
         * onCreate adds the fragment under this tag and getFragment looks it up by the same tag,
         * so the two must match.
         */
        private const val FRAGMENT_TAG = "maint_search"

        @JvmStatic
        fun startForResult(fragment: Fragment, requestCode: Int) {
            UIHelper.jumpForResult(fragment, MaintNewSearchActivity::class.java, requestCode)
        }
    }

    /**
     * True between showEditModeTitleBar and hideEditModeTitleBar; it stops the assign button from
     * entering edit mode again.
     */
    private var inEditMode = false

    /**
     * The cast is nullable, so an absent fragment gives null, for example before the commit in
     * onCreate has run.
     */
    private fun getFragment(): MaintListFragment? {
        return supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as MaintListFragment?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.device_maint_activity_search)
        // The device-name item is always added first, so index 0 in onSearch maps to the "name"
        // field.
        val items = mutableListOf(
            ConditionPopBean(
                getString(R.string.device_maint_search_item_name_device_name),
                InputType.TYPE_CLASS_TEXT,
                getString(R.string.device_maint_search_item_hint_device_name)
            )
        )

        // The executor-name item is added only with the assign permission and becomes index 1,
        // which onSearch maps to "executorUserName".
        if (SpecificPermissionManager.hasDeviceMaintAssignPermission()) {
            // 可以展示搜索执行人
            items.add(
                ConditionPopBean(
                    getString(R.string.device_maint_search_item_name_executor_name),
                    InputType.TYPE_CLASS_TEXT,
                    getString(R.string.device_maint_search_item_hint_executor_name)
                )
            )

            /** 分配按钮 */
            findViewById<TextView>(R.id.assignButton).apply {
                visible()
                throttleFirstClick {
                    if (!inEditMode) {
                        this@MaintNewSearchActivity.findViewById<Group>(R.id.selectedCountSectionGroup).visible()
                        // invisible() rather than gone(), so the button still holds its place in
                        // the layout while editing.
                        this@MaintNewSearchActivity.findViewById<TextView>(R.id.assignButton).invisible()
                        showEditModeTitleBar()
                    }
                }
            }
            /** 编辑模式的取消按钮 */
            findViewById<TextView>(R.id.editModeCancelButton).throttleFirstClick {
                backToNormalState()
            }
            // Uses a longer 300 ms throttle and calls toggleAll only while the fragment is
            // visible.
            findViewById<TextView>(R.id.selectAllButton).throttleFirstClick(delay = 300) {
                val fragment = getFragment()
                if (fragment?.isVisible == true) {
                    getFragment()?.toggleAll()
                }
            }
            findViewById<TextView>(R.id.chooseExecutorButton).throttleFirstClick {
                val fragment = getFragment()
                if (fragment?.isVisible == true) {
                    getFragment()?.goChooseExecutor()
                }
            }
            // Starts the count text at 0 before any selection callback arrives.
            findViewById<TextView>(R.id.selectedCountView).text =
                getString(R.string.device_patrol_selected_count_format, 0)
        } else {
            // 不可以展示搜索执行人
            findViewById<TextView>(R.id.assignButton).gone()
        }

        findViewById<ConditionInputView>(R.id.conditionInputView).setConditionItems(items)
        findViewById<ConditionInputView>(R.id.conditionInputView).setOnEditorListener { onSearch(it) }
        findViewById<ConditionInputView>(R.id.conditionInputView).showCancelButton(true) {
            finish()
        }


        // commit is asynchronous, so getFragment can return null until it runs; the visibility
        // checks elsewhere skip the work in that case.
        supportFragmentManager.beginTransaction().replace(
            R.id.fragment_container,
            MaintListFragment.newInstance(true),
            FRAGMENT_TAG
        ).commit()
    }

    /** 从编辑模式返回到正常状态 */
    private fun backToNormalState() {
        // Restores the edit-mode controls to the values set in onCreate, then hides the edit title
        // bar, which also takes the fragment out of edit mode.
        findViewById<TextView>(R.id.assignButton).visible()
        findViewById<Group>(R.id.selectedCountSectionGroup).gone()
        findViewById<TextView>(R.id.selectAllButton).isSelected = false
        findViewById<TextView>(R.id.chooseExecutorButton).isEnabled = false
        findViewById<TextView>(R.id.selectedCountView).isEnabled = false
        findViewById<TextView>(R.id.selectedCountView).text =
            getString(R.string.device_patrol_selected_count_format, 0)
        hideEditModeTitleBar()
    }

    /** 进入编辑模式 */
    private fun showEditModeTitleBar() {
        inEditMode = true
        findViewById<Group>(R.id.editModeTitleGroup).visible()
        findViewById<ConditionInputView>(R.id.conditionInputView).gone()
        val fragment = getFragment()
        if (fragment?.isVisible == true) {
            getFragment()?.setInEditMode(true)
        }
    }

    /** 退出编辑模式 */
    private fun hideEditModeTitleBar() {
        inEditMode = false
        findViewById<Group>(R.id.editModeTitleGroup).gone()
        findViewById<ConditionInputView>(R.id.conditionInputView).visible()
        val fragment = getFragment()
        if (fragment?.isVisible == true) {
            getFragment()?.setInEditMode(false)
        }
    }

    private fun onSearch(item: ConditionPopBean?) {
        val fragment = getFragment()
        if (fragment?.isVisible == true) {
            // For example, with index 1 selected and the input "pump", this calls
            // search("executorUserName", "pump"); any index other than 0 searches the executor.
            val fieldName =
                if (findViewById<ConditionInputView>(R.id.conditionInputView).itemIndex == 0) {
                    "name"
                } else {
                    "executorUserName"
                }
            getFragment()?.search(
                fieldName,
                findViewById<ConditionInputView>(R.id.conditionInputView).searchInput
            )
        }
    }


    override fun onAssignSuccess() {
        // Lets the caller of startForResult see that an assignment happened; the screen then
        // returns to normal mode instead of closing.
        setResult(android.app.Activity.RESULT_OK)
        backToNormalState()
    }

    override fun onRefreshDataGet(dataSize: Int) {
        // Enabled only when the latest refresh returned at least one task; a refresh with 0 tasks
        // disables it.
        findViewById<TextView>(R.id.assignButton).isEnabled = dataSize > 0
    }

    override fun onSelectedTaskListChange(selectedTaskList: List<MaintBean>, isAllSelected: Boolean) {
        val selectedCount = selectedTaskList.size
        // For example, 3 selected tasks enable the executor button and count label and show a
        // count of 3; 0 disables both.
        val enabled = selectedCount > 0
        findViewById<TextView>(R.id.chooseExecutorButton).isEnabled = enabled
        findViewById<TextView>(R.id.selectedCountView).isEnabled = enabled
        findViewById<TextView>(R.id.selectedCountView).text =
            getString(R.string.device_patrol_selected_count_format, selectedCount)
        findViewById<TextView>(R.id.selectAllButton).isSelected = isAllSelected
    }
}
