/*
 * Declares a DBFlow table in AppDatabase whose communityId column is exposed for filtering stored
 * rows by community.
 */
package com.braberel.manager.ui.inspection.bean

import com.braberel.manager.core.db.AppDatabase
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.Table

/**
 * 巡查设备（离线保存）
 */
@Table(database = AppDatabase::class)
class InspectionDeviceBean {
    @Column
    var communityId: String? = null
}
