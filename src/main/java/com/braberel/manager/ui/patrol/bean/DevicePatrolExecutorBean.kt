package com.braberel.manager.ui.patrol.bean

import java.io.Serializable

/**
 * 获取可加入任务列表
 */
data class DevicePatrolExecutorBean(val id:String?, val userName: String?, val inProcessTaskNumber: String?, val mobileNum: String?) : Serializable
