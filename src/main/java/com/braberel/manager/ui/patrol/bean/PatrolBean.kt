/*
 * DBFlow table of patrol orders in AppDatabase; the same class is the item type of the online list
 * and of the offline sync.
 */
package com.braberel.manager.ui.patrol.bean

import com.braberel.manager.core.db.AppDatabase
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table

/**
 * 设备巡检单（离线保存）
 * patrolStatus：1 待巡检，2 已完成
 */
@Table(database = AppDatabase::class)
class PatrolBean {
    /**
     * patrolID is the key, so there is one row per order id.
     */
    @PrimaryKey
    var patrolID: String? = null

    @Column
    var communityId: String? = null

    @Column
    var patrolSerialNumber: String? = null

    @Column
    var patrolName: String? = null

    @Column
    var location: String? = null

    @Column
    var patrolDate: String? = null

    @Column
    var patrolStatus: Int = 0

    @Column
    var executorUserName: String? = null
}
