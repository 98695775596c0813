/*
 * Deletes one community's offline database; the file name embeds the id, e.g.
 * facility_device_12.db.
 */
package com.braberel.manager.ui.parameter.utils

import com.braberel.manager.app.LMmanagerApplicaotion

/**
 * 设施设备的离线数据按小区各存一个数据库文件
 */
object FacilityDeviceOfflineHelper {

    /** 删除该小区的离线数据库文件 */
    fun deleteDbFilesOf(communityId: String) {
        LMmanagerApplicaotion.context.deleteDatabase("facility_device_$communityId.db")
    }
}
