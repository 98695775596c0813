/*
 * Opens the inspection task list screen. start() puts an optional status filter in the intent, and
 * setContent() passes it to a single InspectionListFragment that sits in the shared fragment
 * container layout.
 */
package com.braberel.manager.ui.inspection

import android.content.Context
import android.content.Intent
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.uitls.UIHelper

/**
 * 巡查管理：巡查任务列表（InspectionListFragment）
 */
class InspectionManagementActivity : BaseTitleLoadViewActivity() {

    companion object {
        private const val EXTRA_STATUS = "status"

        @JvmStatic
        fun start(context: Context, status: String?) {
            UIHelper.jump(context, Intent(context, InspectionManagementActivity::class.java).putExtra(EXTRA_STATUS, status))
        }
    }

    override fun getTitleString(): String = getString(R.string.inspection_management_title)

    override fun getLayoutResId() = R.layout.device_activity_fragment_container

    override fun setContent() {
        // The fragment is added only when the container is empty. After the activity is recreated,
        // the restored fragment and its state stay in place instead of being replaced by a new
        // one.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, InspectionListFragment.newInstance(intent.getStringExtra(EXTRA_STATUS)))
                .commit()
        }
    }
}
