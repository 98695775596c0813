package com.braberel.manager.core.offline

/**
 * 离线数据的种类；name 存入 OfflineDataExtraInfo.dataType
 */
enum class OfflineDataType {
    /** 设施设备 */
    DEVICE,
    /** 电子巡更 */
    EPATROL,
    /** 巡查 */
    INSPECTION,
    /** 设备保养 */
    MAINT,
    /** 抄表 */
    METER,
    /** 设备巡检 */
    PATROL
}
