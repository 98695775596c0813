/*
 * Handles taps on the lower app list of the all-apps page, choosing behaviour from the shared
 * PageStatus.STATUS flag. In normal mode a tap logs an analytics event and opens the app. In
 * editing mode it appends the tapped entry to the caller-supplied topList, changing it in place.
 * It then sends an AllAppsEvent with eventType 1 over RxBus so subscribers can refresh.
 */
package com.braberel.manager.ui.allapps.interfaces

import android.util.Log
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.braberel.manager.R
import com.braberel.manager.model.entity.MainModelEntity
import com.braberel.manager.ui.allapps.constant.PageStatus
import com.braberel.manager.ui.allapps.constant.PageStatus.Companion.STATUS_EDITING
import com.braberel.manager.ui.allapps.constant.PageStatus.Companion.STATUS_NORMAL
import com.braberel.manager.ui.allapps.event.AllAppsEvent
import com.braberel.manager.ui.core.AppItemClickUtils
import com.braberel.manager.uitls.BuriedPointUtils
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.RxBus

/**
 * 底部应用点击事件
 */
class AllAppsBottomOnItemClickListener(private val topList: MutableList<MainModelEntity>?) :
    OnItemClickListener() {

    override fun SimpleOnItemClick(
        baseQuickAdapter: BaseQuickAdapter<*>,
        view: View,
        position: Int
    ) {
        val context = view.context
        // The adapter must hold MainModelEntity items, or this cast throws.
        val appBean = baseQuickAdapter.getItem(position) as MainModelEntity
        Log.d("TTTAAAGGG", appBean.url + "")
        // If STATUS is editing but topList is null, or STATUS holds neither value, no branch
        // matches and the tap does nothing.
        when {
            //正常状态
            PageStatus.STATUS == STATUS_NORMAL -> {
                //埋点
                BuriedPointUtils.onEvent(context, "workbench_all_apps_app_click", mapOf(Pair("appName", appBean.title)))
                AppItemClickUtils.navigateBaseOnIdentity(context, appBean)
            }
            //编辑状态
            PageStatus.STATUS == STATUS_EDITING && topList != null -> {
                // Entries are matched by code, so an app already in topList is ignored silently
                // and no event is sent.
                if (isExist(appBean)) return
                // At exactly 7 entries a full-list toast is shown and the list is left as it is.
                // For example, with 6 entries the tap appends a seventh and the next tap is
                // refused.
                if (topList.size == 7) {
                    //添加够7个就不执行
                    CustomToast.makeToast(context, R.string.always_app_is_full)
                    return
                } else {
                    topList.add(appBean)
                    val allAppsEvent = AllAppsEvent()
                    // Type 1 is the value both click listeners send after changing topList.
                    // AppCacheManager uses 2.
                    allAppsEvent.eventType = 1
                    RxBus.getInstance().send(allAppsEvent)
                }
            }
        }
    }

    /**
     * Scans topList for an entry with the same code. Returns false when topList is null.
     */
    private fun isExist(appBean: MainModelEntity): Boolean {
        topList?.forEach {
            if (it.code == appBean.code)
                return true
        }
        return false
    }

}
