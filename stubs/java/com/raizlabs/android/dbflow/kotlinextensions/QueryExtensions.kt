// Stand-in for DBFlow 4 kotlinextensions: the infix forms of the query builder.
package com.raizlabs.android.dbflow.kotlinextensions

import com.raizlabs.android.dbflow.sql.language.From
import com.raizlabs.android.dbflow.sql.language.Operator
import com.raizlabs.android.dbflow.sql.language.SQLOperator
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.sql.language.Select
import com.raizlabs.android.dbflow.sql.language.Where
import com.raizlabs.android.dbflow.sql.language.property.Property
import kotlin.reflect.KClass

val select: Select
    get() = SQLite.select()

infix fun <T : Any> Select.from(modelClass: KClass<T>): From<T> = from(modelClass.java)

infix fun <T : Any> From<T>.where(sqlOperator: SQLOperator): Where<T> = where(sqlOperator)

infix fun <T : Any> Where<T>.and(sqlOperator: SQLOperator): Where<T> = and(sqlOperator)

infix fun <T : Any> Where<T>.limit(limit: Int): Where<T> = limit(limit)

infix fun <T : Any> Where<T>.offset(offset: Int): Where<T> = offset(offset)

infix fun <T : Any> Property<T>.eq(value: T?): Operator<T> = eq(value)

infix fun <T : Any> Property<T>.notEq(value: T?): Operator<T> = notEq(value)

infix fun <T : Any> Property<T>.like(value: String): Operator<T> = like(value)

infix fun <T : Any> Property<T>.lessThan(value: T): Operator<T> = lessThan(value)

infix fun <T : Any> Property<T>.`in`(values: Collection<T>): Operator<T> = `in`(values)
