package com.braberel.manager.ui.middlepage.bean

import com.braberel.manager.core.db.AppDatabase
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table

/**
 * 项目
 */
@Table(database = AppDatabase::class)
class MiddlePageProject(
        @PrimaryKey var communityId:String="",
        @Column var communityName:String="",
        @Column var regionId:String="",
        @Column var regionName:String="",
        @Column var taskCountStr:String=""
) {
}
