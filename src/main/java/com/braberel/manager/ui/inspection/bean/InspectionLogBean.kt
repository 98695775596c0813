package com.braberel.manager.ui.inspection.bean

/**
 * 巡查任务（巡查管理列表的一行）；status：1 待巡查，2 已完成
 */
data class InspectionLogBean(
    val inspectLogId: String?,
    val inspectSerialNumber: String?,
    val blockName: String?,
    val inspectSite: String?,
    val inspectType: String?,
    val planTime: String?,
    val status: Int,
    val executorUserName: String?
)
