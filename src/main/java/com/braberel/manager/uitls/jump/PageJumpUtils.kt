/*
 * Routes a workbench task tap to the screen that handles it. jumpBaseOnIdentity uses the stored
 * user type and the currently switched address to decide whether to open the target directly or go
 * through MiddlePageTaskActivity first. onPageJump then maps the task's pageId either to an
 * activity's start call or to a web view intent. Each native target receives the status from the
 * task's extraObject, and web targets receive its url under the "h5Url" extra.
 */
package com.braberel.manager.uitls.jump

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.braberel.manager.app.LMManagerSharePref
import com.braberel.manager.model.bean.UserTypeEnum
import com.braberel.manager.ui.blueberry.SSWebView
import com.braberel.manager.ui.businessorder.news.NewBusinessOrderMainActivity
import com.braberel.manager.ui.businessorder.news.NewMyBusinessOrderActivity
import com.braberel.manager.ui.epatrol.EPatrolActivity
import com.braberel.manager.ui.express.ExpMainActivity
import com.braberel.manager.ui.home.workbench.bean.WorkbenchTaskJumpData
import com.braberel.manager.ui.inspection.InspectionManagementActivity
import com.braberel.manager.ui.maintain.MaintMainActivity
import com.braberel.manager.ui.middlepage.MiddlePageTaskActivity
import com.braberel.manager.ui.order.forMainPage.MyOrderForMainPageActivity
import com.braberel.manager.ui.order.forMainPage.ServiceOrderForMainPageActivity
import com.braberel.manager.ui.owners.view.management.OwnersManagementActivity
import com.braberel.manager.ui.owners.view.realname.RealnameActivity
import com.braberel.manager.ui.panel.PanelMainActivity
import com.braberel.manager.ui.patrol.PatrolMainActivity
import com.braberel.manager.ui.save.SaveListActivity
import com.braberel.manager.ui.switchaddress.util.SwitchAddressUtils
import com.braberel.manager.uitls.FastClickLimited
import com.braberel.manager.uitls.UIHelper

object PageJumpUtils {
    /**
     * 根据用户身份（是否领导）区分跳转
     */
    fun jumpBaseOnIdentity(context: Context, type: String, jumpDta:WorkbenchTaskJumpData) {
        Log.d("print-->",jumpDta.toString())
        // The type is stored as text; a missing or non-numeric value becomes null and is then
        // treated as 0.
        val userType = LMManagerSharePref.getUserType().toIntOrNull()
        if (!UserTypeEnum.isLeader(userType ?: 0)) {
            onPageJump(context, jumpDta)
        } else {
            // For leaders, an address of type 1 skips the middle page and jumps directly; a null
            // address or any other type goes to MiddlePageTaskActivity along with the raw type
            // string.
            val address=   SwitchAddressUtils.get()
            if(address!=null&&address.type==1){
                onPageJump(context, jumpDta)
            }else{
                MiddlePageTaskActivity.start(context,type,jumpDta)
            }
        }
    }
    /**
     * 跳转工作台页面
     */
    fun onPageJump(context: Context, jumpData: WorkbenchTaskJumpData) {
        // Repeated taps within the limit window are dropped here, so the direct route from
        // jumpBaseOnIdentity is guarded but the middle-page route is not.
        if (FastClickLimited.isFastClick()) {
            return
        }
        val extraObject = jumpData.extraObject
        // A null extraObject makes both status and url null, and each target then receives that
        // null.
        val serviceStatus = extraObject?.status
        // Starts as an empty intent and is only replaced and launched in the web branches.
        var intent = Intent()
        Log.d("print-->",jumpData.pageId.toString())
        Log.d("print-->",extraObject?.url.toString())
        // Any pageId not listed below opens nothing.
        when (jumpData.pageId) {
            "50002" -> {
                ServiceOrderForMainPageActivity.start(context, serviceStatus)
            }
            "50004" -> {
                NewBusinessOrderMainActivity.start(context, serviceStatus)
            }
            "50012" -> {
                PatrolMainActivity.startForTodos(context, serviceStatus)
            }
            "50023" -> {
                PatrolMainActivity.startForPlans(context, serviceStatus)
            }
            "50068" -> {
                // This branch, like 50098, launches the web view even when url is null or empty.
                intent = Intent(context, SSWebView::class.java)
                intent.putExtra("h5Url", extraObject?.url)
                UIHelper.jump(context, intent)
            }
            "50006" -> { //房屋认证
                // Both this id and 50008 open OwnersManagementActivity, one for verification and
                // the other for reports.
                OwnersManagementActivity.startForVerification(context, serviceStatus)
            }
            "50008" -> { //房屋申报
                OwnersManagementActivity.startForReport(context, serviceStatus)
            }
            "50010" -> { //实名认证
                RealnameActivity.start(context, serviceStatus)
            }
            "50011" -> { //外墙巡检
                InspectionManagementActivity.start(context, serviceStatus)
            }

            "50014" -> { //电子巡更
                EPatrolActivity.startForRoutes(context, serviceStatus)
            }
            "50015" -> { //设备维修
                MaintMainActivity.start(context, serviceStatus)
            }
            "50016" -> { //高空抛物
                PanelMainActivity.start(context, serviceStatus)
            }
            "50021" -> { //我的工单
                MyOrderForMainPageActivity.start(context, serviceStatus)
            }
            "50022" -> { //我的业务单
                NewMyBusinessOrderActivity.start(context, serviceStatus)
            }
            "50017" -> { //入住验收


            }
            "50018" -> { //房屋领用


            }
            "50019" -> { //快递收发
                ExpMainActivity.start(context, serviceStatus)
            }
            "50009" -> { //业主入户

            }

            "50003" -> { //访客接待

            }
            "50001" -> { //外访出门

            }
            "50005" -> { //访客列表

            }

            "50007" -> { //入住审核

            }
            "50013" -> { //物品放行单

            }
            "50094", "50095", "50096", "50097" -> { //业主投诉, 便民办事，一户一案，企业工商注册

                // Unlike 50068 and 50098, these four ids open the web view only when a non-empty
                // url is present.
                if (!TextUtils.isEmpty(extraObject?.url)) {
                    intent = Intent(context, SSWebView::class.java)
                    intent.putExtra("h5Url", extraObject?.url)
                    UIHelper.jump(context, intent)
                }
            }

            "50020" -> { //保存电子件
                SaveListActivity.start(context, serviceStatus)
            }
            "50098" -> {
                intent = Intent(context, SSWebView::class.java)
                intent.putExtra("h5Url", extraObject?.url)
                UIHelper.jump(context, intent)
            }
        }
    }
}
