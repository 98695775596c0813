/*
 * Declares a DBFlow table in AppDatabase that records modification times per data type and
 * community.
 */
package com.braberel.manager.core.offline

import com.braberel.manager.core.db.AppDatabase
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import java.util.Date

@Table(database = AppDatabase::class)
class OfflineDataExtraInfo(@PrimaryKey var dataType: String? = null, @PrimaryKey var communityId: String? = null,
                           @Column var lastModifiedTime: String? = null, @Column var updateDate: Date? = null)
