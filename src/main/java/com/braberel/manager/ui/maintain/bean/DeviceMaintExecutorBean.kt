/*
 * Serializable executor record whose fields are all nullable, with the task count stored as a
 * string.
 */
package com.braberel.manager.ui.maintain.bean

import java.io.Serializable

data class DeviceMaintExecutorBean(
    val id: String?,    // 执行人id
    val userName: String?,  // 执行人
    val inProcessTaskNumber: String?,   // 执行中的任务数
    val mobileNum: String?
):Serializable
