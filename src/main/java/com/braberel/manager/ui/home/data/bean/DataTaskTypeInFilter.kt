package com.braberel.manager.ui.home.data.bean

//数据报表-员工任务完成情况 ，可筛选项

data class DataTaskTypeInFilter(
    val count: String?,
    val text: String?,
    val value: String?
)
