/*
 * Maps each check content to a DBFlow row in AppDatabase keyed by contentId, so saving the same
 * contentId again targets the same row.
 */
package com.braberel.manager.ui.inspection.bean

import com.braberel.manager.core.db.AppDatabase
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table

/**
 * 装修巡查的检查内容（本地缓存），属于 phaseId 所指的阶段
 */
@Table(database = AppDatabase::class)
class DecorationContentBean {
    @PrimaryKey
    var contentId: String? = null

    @Column
    var content: String? = null

    @Column
    var phaseId: String? = null
}
