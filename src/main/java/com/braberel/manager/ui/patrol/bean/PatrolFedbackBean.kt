/*
 * Plain, unannotated holder for one device's patrol remark; it is not a DBFlow table itself.
 */
package com.braberel.manager.ui.patrol.bean

/**
 * 设备巡检意见（未上传时以 JSON 存在 PatrolFedBackEntity 中）；time 为巡检完成时间 "yyyy-MM-dd HH:mm:ss"
 */
class PatrolFedbackBean {
    var patrolID: String? = null
    var deviceID: String? = null
    var remark: String? = null
    var time: String? = null
}
