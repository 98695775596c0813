package com.braberel.manager.ui.devicewarning.bean

/**
 * 设备预警
 */
data class DeviceWarningItem(
    /**分类*/
    val deviceCategory: String?,
    /**设备编号*/
    val deviceCode: String?,
    /**设备名称*/
    val deviceName: String?,
    /**位置*/
    val installSite: String?,
    /**告警内容*/
    val warningContent: String?,
    /**告警id*/
    val warningInfoId: String?,
    /**告警级别 代码 见DeviceWarningLevel*/
    val warningLevel: String?,
    /**预警处理状态*/
    var dealStatus: String?,
    /**预警处理状态名字*/
    var dealStatusStr: String?
)
