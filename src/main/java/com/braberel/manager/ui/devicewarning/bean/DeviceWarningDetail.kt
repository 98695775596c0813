package com.braberel.manager.ui.devicewarning.bean

/**
 * 设备预警
 */
data class DeviceWarningDetail(
    /**分类*/
    val deviceCategory: String?,
    /**设备编号*/
    val deviceCode: String?,
    /**设备id*/
    val deviceId: String?,
    /**设备名称*/
    val deviceName: String?,
    /**处理结果*/
    val handleResult: String?,
    /**设备图片地址*/
    val imageUrls: List<String>,
    /**位置*/
    val installSite: String?,
    /**上次告警时间*/
    val lastUpdateTime: String?,
    /**型号*/
    val productName: String?,
    /**鉴定内容*/
    val sureContent: String?,
    /**告警内容*/
    val warningContent: String?,
    /**告警id*/
    val warningInfoId: String?,
    /**告警级别*/
    val warningLevel: String?,
    /**告警时间*/
    val warningTime: String?,
    /**告警状态*/
    val warningStatusStr: String?,
    /**预警处理状态*/
    val dealStatus: String?,
    /**预警处理状态名字*/
    val dealStatusStr: String?,
    /**处理时间*/
    val dealTime: String?
)
