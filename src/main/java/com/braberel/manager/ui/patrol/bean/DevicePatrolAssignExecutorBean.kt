package com.braberel.manager.ui.patrol.bean

/**
 * 设备巡更加入任务
 */
data class DevicePatrolAssignExecutorBean(val devicePatrolLogIds: List<String>, val userId: String)
