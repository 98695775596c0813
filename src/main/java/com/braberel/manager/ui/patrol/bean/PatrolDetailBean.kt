package com.braberel.manager.ui.patrol.bean

/**
 * 巡检单中一台设备的详情
 */
data class PatrolDetailBean(
    val patrolID: String?,
    val patrolSerialNumber: String?,
    val deviceID: String?,
    val deviceName: String?,
    val location: String?,
    val patrolStatus: Int,
    val lastFinishedTime: String?
)
