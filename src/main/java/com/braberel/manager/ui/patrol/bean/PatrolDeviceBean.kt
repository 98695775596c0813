/*
 * DBFlow table of the devices inside patrol orders, keyed by its own id; patrolID ties a row to
 * its PatrolBean only by value.
 */
package com.braberel.manager.ui.patrol.bean

import com.braberel.manager.core.db.AppDatabase
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table

/**
 * 巡检单中的设备（离线保存）
 * patrolStatus：1 待巡检，2 已巡检；timespan + timespanUnit（1 小时，2 天）为两次巡检的最短间隔
 */
@Table(database = AppDatabase::class)
class PatrolDeviceBean {
    @PrimaryKey
    var id: String? = null

    @Column
    var communityId: String? = null

    @Column
    var patrolID: String? = null

    @Column
    var deviceID: String? = null

    @Column
    var deviceName: String? = null

    @Column
    var patrolStatus: Int = 0

    /**
     * Both timespan and its unit are strings, so interval checks must parse them; e.g. "3" with
     * unit "2" means three days.
     */
    @Column
    var timespan: String? = null

    @Column
    var timespanUnit: String? = null

    /** "yyyy-MM-dd HH:mm:ss" */
    @Column
    var lastFinishedTime: String? = null
}
