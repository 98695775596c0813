/*
 * Declares a DBFlow table in AppDatabase that stores rows tagged with a communityId, which queries
 * can use to filter by community.
 */
package com.braberel.manager.ui.inspection.bean

import com.braberel.manager.core.db.AppDatabase
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.Table

/**
 * 设备最近一次的巡查项（离线保存）
 */
@Table(database = AppDatabase::class)
class LatestInspectionItem {
    @Column
    var communityId: String? = null
}
