package com.braberel.manager.ui.patrol.bean

import com.braberel.manager.core.db.AppDatabase
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.Table

/**
 * 巡检单中的设备（离线保存）
 */
@Table(database = AppDatabase::class)
class PatrolDeviceBean {
    @Column
    var communityId: String? = null
}
