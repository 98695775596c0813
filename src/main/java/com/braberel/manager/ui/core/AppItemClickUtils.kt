/*
 * Maps an app module to the screen that opens it. navigateBaseOnIdentity first decides whether a
 * project must be picked on a middle page. navigate then matches the module code against the fixed
 * codes in order, falls back to a web view when the module has a URL, and otherwise toasts and
 * stops. Every module that opened and has a title is then cached as recently used, and an event of
 * type 2 is posted on RxBus.
 */
package com.braberel.manager.ui.core

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.braberel.manager.app.LMManagerSharePref
import com.braberel.manager.model.bean.UserTypeEnum
import com.braberel.manager.model.entity.MainModelEntity
import com.braberel.manager.ui.allapps.event.AllAppsEvent
import com.braberel.manager.ui.allapps.pres.AppCacheManager
import com.braberel.manager.ui.blueberry.LifeBlueberryListActivity
import com.braberel.manager.ui.blueberry.SSWebView
import com.braberel.manager.ui.devicewarning.DeviceWarningListActivity
import com.braberel.manager.ui.donate.DonateActivity
import com.braberel.manager.ui.home.main.MainActivity
import com.braberel.manager.ui.home.main.QuickActivity
import com.braberel.manager.ui.home.main.utils.zxing.activity.CaptureActivity
import com.braberel.manager.ui.itemborrowing.ItemBorrowingMainActivity
import com.braberel.manager.ui.itemout.news.ItemOutIndexActivity
import com.braberel.manager.ui.middlepage.MiddlePageModuleActivity
import com.braberel.manager.ui.middlepage.bean.MiddlePageModel
import com.braberel.manager.ui.playonline.ActiveH5Activity
import com.braberel.manager.ui.search.SearchActivity
import com.braberel.manager.ui.sign.ActivityListActivity
import com.braberel.manager.ui.switchaddress.util.SwitchAddressUtils
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.FastClickLimited
import com.braberel.manager.uitls.ModelPermissionUtils
import com.braberel.manager.uitls.RxBus
import com.braberel.manager.uitls.UIHelper

/**
 * 打开应用模块
 */
object AppItemClickUtils {

    /** 工单 */
    const val CODE_WORK_ORDER = "3701001"
    /** 设备预警 */
    const val CODE_DEVICE_WARNING = "3701002"
    /** 物品借用 */
    const val CODE_ITEM_BORROWING = "3701003"
    /** 物品出门 */
    const val CODE_ITEM_OUT = "3701010"
    /** 捐赠登记 */
    const val CODE_DONATE = "3701011"
    /** 活动签到 */
    const val CODE_ACTIVITY_SIGN = "3701012"
    /** 园区资讯 */
    const val CODE_LIFE_BLUEBERRY = "3701013"
    /** 综合搜索 */
    const val CODE_SEARCH = "3701014"
    /** 线上活动（模块的网页地址） */
    const val CODE_ACTIVE_H5 = "3701015"
    /** 扫一扫：扫到的码交给工作台查积分 */
    const val CODE_SCAN = "1000000"

    /**
     * 根据用户身份（是否领导）区分跳转：非领导直接打开；领导已选定项目（地址类型 1）时直接打开，否则先到中间页选项目
     */
    fun navigateBaseOnIdentity(context: Context, entity: MainModelEntity) {
        // A stored user type that is not a number becomes null, and the leader check then treats
        // it as 0.
        val userType = LMManagerSharePref.getUserType().toIntOrNull()
        val address = SwitchAddressUtils.get()
        // Non-leaders always go straight on. A leader goes straight on only with a saved address
        // of type 1, so a leader with no saved address lands on the middle page.
        if (!UserTypeEnum.isLeader(userType ?: 0) || (address != null && address.type == 1)) {
            navigate(context, entity)
        } else {
            MiddlePageModuleActivity.start(context, MiddlePageModel.fromMainModelEntity(entity))
        }
    }

    /**
     * 打开模块的入口页，记入最近使用。模块有网页地址时打开网页。
     */
    fun navigate(context: Context, entity: MainModelEntity) {
        // A fast repeat click opens nothing and records nothing.
        if (FastClickLimited.isFastClick()) {
            return
        }
        when {
            entity.code == CODE_WORK_ORDER -> MainActivity.start(context)
            entity.code == CODE_DEVICE_WARNING -> DeviceWarningListActivity.start(context)
            entity.code == CODE_ITEM_BORROWING -> ItemBorrowingMainActivity.start(context)
            entity.code == CODE_ITEM_OUT -> UIHelper.jump(context, ItemOutIndexActivity::class.java)
            entity.code == CODE_DONATE -> UIHelper.jump(context, DonateActivity::class.java)
            entity.code == CODE_ACTIVITY_SIGN -> UIHelper.jump(context, ActivityListActivity::class.java)
            entity.code == CODE_LIFE_BLUEBERRY -> UIHelper.jump(context, LifeBlueberryListActivity::class.java)
            entity.code == CODE_SEARCH -> UIHelper.jump(context, SearchActivity::class.java)
            // This module's URL goes to ActiveH5Activity, not to the generic web view the fallback
            // uses.
            entity.code == CODE_ACTIVE_H5 -> UIHelper.jump(context, Intent(context, ActiveH5Activity::class.java).putExtra("h5Url", entity.url))
            // Opens the scanner in integral mode.
            entity.code == CODE_SCAN -> UIHelper.jump(context, Intent(context, CaptureActivity::class.java).putExtra("type", CaptureActivity.TYPE_INTEGRAL))
            // 报事：同快捷，先选项目再报修
            entity.code == ModelPermissionUtils.CODE_REPORT -> UIHelper.jump(context, QuickActivity::class.java)
            // Reached only when no code matched, so a known code that also has a URL still opens
            // its own screen.
            !TextUtils.isEmpty(entity.url) -> UIHelper.jump(context, Intent(context, SSWebView::class.java).putExtra("h5Url", entity.url))
            else -> {
                CustomToast.makeToast(context, "该应用暂未开放")
                // Returning here keeps modules that did not open out of the cache and the event.
                return
            }
        }
        // Only modules of the app list are remembered, not the fixed shortcuts (scan, new report…).
        if (!TextUtils.isEmpty(entity.title)) {
            // The module is cached before the event is sent, so listeners that reload the cache on
            // the event find it there.
            AppCacheManager.putAppToCache(entity)
            RxBus.getInstance().send(AllAppsEvent().apply { eventType = 2 })
        }
    }
}
