/*
 * Owner management list preset to the realname type, which selects the realname endpoint in the
 * parent's load; only the title differs.
 */
package com.braberel.manager.ui.owners.view.realname

import android.content.Context
import com.braberel.manager.ui.owners.view.management.OwnersManagementActivity

/**
 * 实名认证：实名认证申请里工作台带来的状态下的业主，同业主管理的列表
 */
class RealnameActivity : OwnersManagementActivity() {

    override fun getTitleString(): String = "实名认证"

    companion object {
        @JvmStatic
        fun start(context: Context, status: String?) {
            OwnersManagementActivity.start(context, RealnameActivity::class.java, TYPE_REALNAME, status)
        }
    }
}
