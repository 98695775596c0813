/*
 * Hosts one PatrolListFragment for either the to-do list ("1") or the plan list ("2"). The two
 * public starters differ only in that time type, and the optional status extra is forwarded
 * unchanged to the fragment.
 */
package com.braberel.manager.ui.patrol

import android.content.Context
import android.content.Intent
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.uitls.UIHelper

/**
 * 设备巡检：待办巡检单或巡检计划（PatrolListFragment）
 */
class PatrolMainActivity : BaseTitleLoadViewActivity() {

    companion object {
        private const val EXTRA_TIME_TYPE = "timetype"
        private const val EXTRA_STATUS = "status"
        private const val TIME_TYPE_TODO = "1"
        private const val TIME_TYPE_PLAN = "2"

        @JvmStatic
        fun startForTodos(context: Context, status: String?) = start(context, TIME_TYPE_TODO, status)

        @JvmStatic
        fun startForPlans(context: Context, status: String?) = start(context, TIME_TYPE_PLAN, status)

        private fun start(context: Context, timeType: String, status: String?) {
            UIHelper.jump(context, Intent(context, PatrolMainActivity::class.java)
                .putExtra(EXTRA_TIME_TYPE, timeType)
                .putExtra(EXTRA_STATUS, status))
        }
    }

    /**
     * An intent without the extra is treated as the to-do list, which also picks the to-do title.
     */
    private val timeType by lazy { intent.getStringExtra(EXTRA_TIME_TYPE) ?: TIME_TYPE_TODO }

    override fun getTitleString(): String =
        getString(if (timeType == TIME_TYPE_PLAN) R.string.device_patrol_plan_title else R.string.device_patrol_todo_title)

    override fun getLayoutResId() = R.layout.device_activity_fragment_container

    override fun setContent() {
        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only when the container is empty; otherwise two lists would stack.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, PatrolListFragment.newInstance(timeType, intent.getStringExtra(EXTRA_STATUS)))
                .commit()
        }
    }
}
