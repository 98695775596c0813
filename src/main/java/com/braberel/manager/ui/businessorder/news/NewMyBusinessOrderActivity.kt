/*
 * Same paged business order list, read from a different endpoint path, with true passed as isMine
 * to the detail screen and a different title. Its starter stores the status under the parent's
 * EXTRA_STATUS key, which the inherited load reads back.
 */
package com.braberel.manager.ui.businessorder.news

import android.content.Context
import android.content.Intent
import com.braberel.manager.uitls.UIHelper
import com.braberel.manager.uitls.UrlConstant

/**
 * 我的业务单：我经手的业务单，按工作台带来的状态列出，同业务单列表
 */
class NewMyBusinessOrderActivity : NewBusinessOrderMainActivity() {

    override val listUrl: String = UrlConstant.BusinessOrder.MY_ORDER_LIST

    override val isMine = true

    override fun getTitleString(): String = "我的业务单"

    companion object {
        @JvmStatic
        fun start(context: Context, status: String?) {
            val intent = Intent(context, NewMyBusinessOrderActivity::class.java)
            intent.putExtra(EXTRA_STATUS, status)
            UIHelper.jump(context, intent)
        }
    }
}
