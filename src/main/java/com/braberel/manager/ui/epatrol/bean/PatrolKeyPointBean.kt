/*
 * DBFlow table in AppDatabase that stores key points; each row refers to its patrol point through
 * pointLogId.
 */
package com.braberel.manager.ui.epatrol.bean

import com.braberel.manager.core.db.AppDatabase
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.Table

/**
 * 巡更点上的重点（离线保存）
 */
@Table(database = AppDatabase::class)
class PatrolKeyPointBean {
    @Column
    var pointLogId: String? = null
}
