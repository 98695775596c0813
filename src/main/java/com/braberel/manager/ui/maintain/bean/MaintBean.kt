package com.braberel.manager.ui.maintain.bean

import com.braberel.manager.core.db.AppDatabase
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.Table

/**
 * 设备保养单（离线保存）
 */
@Table(database = AppDatabase::class)
class MaintBean {
    @Column
    var communityId: String? = null
}
