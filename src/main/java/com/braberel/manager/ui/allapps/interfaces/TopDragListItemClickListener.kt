/*
 * Handles taps on the draggable top grid of the all-apps page, branching on the shared
 * PageStatus.STATUS flag. Normal mode logs an analytics event and opens the tapped app. Editing
 * mode removes the tapped entry from the shared topList and broadcasts an AllAppsEvent of type 1
 * so the page can redraw.
 */
package com.braberel.manager.ui.allapps.interfaces

import android.view.View
import android.widget.AdapterView
import com.braberel.manager.model.entity.MainModelEntity
import com.braberel.manager.ui.allapps.constant.PageStatus
import com.braberel.manager.ui.allapps.constant.PageStatus.Companion.STATUS_EDITING
import com.braberel.manager.ui.allapps.constant.PageStatus.Companion.STATUS_NORMAL
import com.braberel.manager.ui.allapps.event.AllAppsEvent
import com.braberel.manager.ui.core.AppItemClickUtils
import com.braberel.manager.uitls.BuriedPointUtils
import com.braberel.manager.uitls.RxBus

/**
 * 拖拽部分item的点击事件
 */
class TopDragListItemClickListener(private val topList: MutableList<MainModelEntity>?) :
    AdapterView.OnItemClickListener {

    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val context = view?.context
        val appBean = adapterView?.adapter?.getItem(position) as MainModelEntity
        when {
            //正常状态
            PageStatus.STATUS == STATUS_NORMAL -> {
                //添加埋点
                BuriedPointUtils.onEvent(context, "workbench_all_apps_app_click", mapOf(Pair("appName", appBean.title)))
                // A null view leaves context null, and the non-null assertion then throws here.
                AppItemClickUtils.navigateBaseOnIdentity(context!!, appBean)
            }

            //编辑状态,这边点击会把顶部的移除
            PageStatus.STATUS == STATUS_EDITING -> {
                topList?.let {
                    // contains and remove rely on MainModelEntity equality, unlike the bottom
                    // listener, which compares by code.
                    if (topList.contains(appBean)) {
                        topList.remove(appBean)
                    }
                    // The event is sent whenever topList is non-null, even if nothing was removed.
                    val allAppsEvent = AllAppsEvent()
                    allAppsEvent.eventType = 1
                    RxBus.getInstance().send(allAppsEvent)
                }
            }
        }
    }
}
