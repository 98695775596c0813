/*
 * DBFlow table in AppDatabase for patrol points, keyed by pointLogId and grouped under a route by
 * routeLogId.
 */
package com.braberel.manager.ui.epatrol.bean

import com.braberel.manager.core.db.AppDatabase
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table

/**
 * 轨迹上的巡更点（离线保存）；重点以 pointLogId 关联
 */
@Table(database = AppDatabase::class)
class PatrolPointDetailBean {
    @PrimaryKey
    var pointLogId: String? = null

    @Column
    var routeLogId: String? = null
}
