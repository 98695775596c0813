/*
 * Reuses the service order list screen and changes only the endpoint path and the title. start
 * stores the status extra, which the parent's load sends as a query parameter.
 */
package com.braberel.manager.ui.order.forMainPage

import android.content.Context
import android.content.Intent
import com.braberel.manager.uitls.UIHelper
import com.braberel.manager.uitls.UrlConstant

/**
 * 我的工单：我经手的服务工单，按工作台带来的状态列出，同服务工单列表
 */
class MyOrderForMainPageActivity : ServiceOrderForMainPageActivity() {

    override val listUrl: String = UrlConstant.ServiceOrder.MY_SERVICE_ORDER_LIST

    override fun getTitleString(): String = "我的工单"

    companion object {
        @JvmStatic
        fun start(context: Context, status: String?) {
            val intent = Intent(context, MyOrderForMainPageActivity::class.java)
            intent.putExtra(EXTRA_STATUS, status)
            UIHelper.jump(context, intent)
        }
    }
}
