/*
 * Data class with only nullable fields: a MenuTypeBean group list plus four strings, loaded
 * through getGroupListAndExpLoc.
 */
package com.braberel.manager.core.main.bean

import com.braberel.manager.model.bean.MenuTypeBean

data class CommunityGroupsAndExpLocation(
        val expMemoList: String?,
        val group: List<MenuTypeBean>?,
        val houseUpdateTime: String?,
        val serviceCenterName: String?,
        val serviceCenterRoomId: String?
)
