/*
 * Builds the recent-use section, removing any cached recent app whose code also appears in
 * alwaysList. If either list is empty, the permission-filtered cache bean comes back unchanged.
 * Otherwise its moduleList is replaced by a filtered copy.
 */
package com.braberel.manager.ui.allapps.utils

import com.braberel.manager.model.entity.MainModelEntity
import com.braberel.manager.ui.allapps.bean.AllAppsBean
import com.braberel.manager.ui.allapps.pres.AppCacheManager

object FilterNearlyListUtils {

    /**
     * 过滤掉最近使用中在常用中出现的应用
     */
    fun filterAlwaysList(alwaysList: MutableList<MainModelEntity>): AllAppsBean.AllApplicationBean {
        val alwaysUseAppList = AppCacheManager.getAlwaysUseAppList()
        val moduleList = alwaysUseAppList.moduleList
        if (moduleList.isEmpty() || alwaysList.isEmpty()) return alwaysUseAppList
        val filterList = mutableListOf<MainModelEntity>()
        val alwaysSet = mutableSetOf<String>()
        alwaysList.forEach { alwaysSet.add(it.code) }
        moduleList.filterTo(filterList) { !alwaysSet.contains(it.code) }
        alwaysUseAppList.moduleList = filterList
        return alwaysUseAppList
    }
}
