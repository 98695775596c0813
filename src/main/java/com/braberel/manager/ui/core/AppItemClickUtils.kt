package com.braberel.manager.ui.core

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.braberel.manager.app.LMManagerSharePref
import com.braberel.manager.model.bean.UserTypeEnum
import com.braberel.manager.model.entity.MainModelEntity
import com.braberel.manager.ui.allapps.event.AllAppsEvent
import com.braberel.manager.ui.allapps.pres.AppCacheManager
import com.braberel.manager.ui.blueberry.SSWebView
import com.braberel.manager.ui.devicewarning.DeviceWarningListActivity
import com.braberel.manager.ui.home.main.MainActivity
import com.braberel.manager.ui.itemborrowing.ItemBorrowingMainActivity
import com.braberel.manager.ui.middlepage.MiddlePageModuleActivity
import com.braberel.manager.ui.middlepage.bean.MiddlePageModel
import com.braberel.manager.ui.switchaddress.util.SwitchAddressUtils
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.FastClickLimited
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

    /**
     * 根据用户身份（是否领导）区分跳转：非领导直接打开；领导已选定项目（地址类型 1）时直接打开，否则先到中间页选项目
     */
    fun navigateBaseOnIdentity(context: Context, entity: MainModelEntity) {
        val userType = LMManagerSharePref.getUserType().toIntOrNull()
        val address = SwitchAddressUtils.get()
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
        if (FastClickLimited.isFastClick()) {
            return
        }
        when {
            entity.code == CODE_WORK_ORDER -> MainActivity.start(context)
            entity.code == CODE_DEVICE_WARNING -> DeviceWarningListActivity.start(context)
            entity.code == CODE_ITEM_BORROWING -> ItemBorrowingMainActivity.start(context)
            !TextUtils.isEmpty(entity.url) -> UIHelper.jump(context, Intent(context, SSWebView::class.java).putExtra("h5Url", entity.url))
            else -> {
                CustomToast.makeToast(context, "该应用暂未开放")
                return
            }
        }
        // Only modules of the app list are remembered, not the fixed shortcuts (scan, new report…).
        if (!TextUtils.isEmpty(entity.title)) {
            AppCacheManager.putAppToCache(entity)
            RxBus.getInstance().send(AllAppsEvent().apply { eventType = 2 })
        }
    }
}
