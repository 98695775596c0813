/*
 * Reads every row of the DBFlow table for a model class; the where clause has no conditions, so
 * nothing is filtered out.
 */
package com.braberel.manager.core.db

import com.raizlabs.android.dbflow.sql.language.SQLite

/**
 * 按实体类读本地库中的整张表。
 */
class DbUtils {
    fun <T : Any> findAll(table: Class<T>): List<T> = SQLite.select().from(table).where().queryList()
}
