/*
 * Declares the single DBFlow database by name and version; tables join it by naming AppDatabase,
 * and NAME decides which database DBFlow opens.
 */
package com.braberel.manager.core.db

import com.raizlabs.android.dbflow.annotation.Database

/**
 * 本地数据库（DBFlow），各 @Table 以 database = AppDatabase::class 归入此库。
 */
@Database(name = AppDatabase.NAME, version = AppDatabase.VERSION)
object AppDatabase {
    const val NAME = "AppDatabase"
    const val VERSION = 1
}
