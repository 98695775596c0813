/*
 * Stores each decoration phase as a DBFlow row in AppDatabase keyed by phaseId, the same value
 * DecorationContentBean rows hold in their phaseId column.
 */
package com.braberel.manager.ui.inspection.bean

import com.braberel.manager.core.db.AppDatabase
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table

/**
 * 装修巡查的阶段（本地缓存）
 */
@Table(database = AppDatabase::class)
class DecorationPhaseBean {
    @PrimaryKey
    var phaseId: String? = null

    @Column
    var phaseName: String? = null
}
