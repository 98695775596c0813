/*
 * DBFlow table in AppDatabase for patrol routes, keyed by routeLogId. EPatrolActivity also binds
 * these objects straight from the server response as list items.
 */
package com.braberel.manager.ui.epatrol.bean

import com.braberel.manager.core.db.AppDatabase
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table

/**
 * 巡更轨迹（离线保存）；巡更点以 routeLogId 关联
 * status：1 待巡更，2 巡更中，3 已完成
 */
@Table(database = AppDatabase::class)
class PatrolRouteDetailBean {
    @PrimaryKey
    var routeLogId: String? = null

    @Column
    var communityId: String? = null

    @Column
    var routeName: String? = null

    @Column
    var planTime: String? = null

    /**
     * A plain Int with a default of 0, so a row without a status reads as 0, outside the 1 to 3
     * codes.
     */
    @Column
    var status: Int = 0

    @Column
    var pointCount: Int = 0

    /**
     * Together with pointCount, this forms the progress text in the route list.
     */
    @Column
    var checkedCount: Int = 0

    @Column
    var executorUserName: String? = null
}
