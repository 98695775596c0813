/*
 * Turns a JSON array string into a mutable list of MainModelEntity; the anonymous TypeToken keeps
 * the list's element type at runtime.
 */
package com.braberel.manager.ui.notification.utils

import com.braberel.manager.model.entity.MainModelEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object GsonUtils {

    /** JSON 数组转应用列表 */
    fun parse(json: String): MutableList<MainModelEntity> =
            Gson().fromJson(json, object : TypeToken<MutableList<MainModelEntity>>() {}.type)
}
