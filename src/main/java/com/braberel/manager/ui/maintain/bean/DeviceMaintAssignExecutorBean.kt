/*
 * Request body that assigns a list of maintenance task ids to one user.
 */
package com.braberel.manager.ui.maintain.bean

data class DeviceMaintAssignExecutorBean(
    val devicePatrolLogIds:List<String>,    // 维保任务id列表
    val userId: String, // 被分配人id
)
