/*
 * Caches menu groups, expLoc text and service-center details from a community response into shared
 * preferences.
 */
package com.braberel.manager.core.util

import android.content.Context

import com.google.gson.Gson
import com.braberel.manager.app.LMManagerSharePref
import com.braberel.manager.core.main.bean.CommunityGroupsAndExpLocation

/**
 * 菜单分组、expLoc 与服务中心信息的本地缓存。
 */
object GroupListAndExpLocManager {

    /**
     * 把 expMemoList、菜单分组（JSON）、服务中心名称和房间 id 写入 SP，空值写为空串 / 空列表。
     */
    fun save(context: Context, data: CommunityGroupsAndExpLocation) {
        LMManagerSharePref.putExpLoc(context, data.expMemoList ?: "")
        // A null group list is serialized as "[]" rather than stored as null, so the saved value
        // is always a JSON array.
        val groupList = data.group ?: arrayListOf()
        val stringGroupData = Gson().toJson(groupList)
        LMManagerSharePref.putMenuGroup(context, stringGroupData)
        LMManagerSharePref.putServiceCenterName(context, data.serviceCenterName ?: "")
        LMManagerSharePref.putServiceCenterRoomId(context, data.serviceCenterRoomId ?: "")
    }

    /**
     * 清除缓存的 expLoc 和菜单分组。
     */
    fun clear(context: Context) {
        // Only expLoc and menu groups are removed; the service-center name and room id written by
        // save remain.
        LMManagerSharePref.removeExpLoc(context)
        LMManagerSharePref.removeMenuGroup(context)
    }
}
