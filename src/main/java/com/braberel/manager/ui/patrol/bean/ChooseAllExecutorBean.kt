package com.braberel.manager.ui.patrol.bean

/**
 * 获取可分配加入任务列表
 */
data class ChooseAllExecutorBean(val groupID: String?, val patrolStatus: String?, val deployUserId: String, val timetype: String)
