/*
 * Keeps a per-user recent-apps list as JSON in a private SharedPreferences file, keyed by the
 * current user id. putAppToCache reads the stored list, moves or inserts the given app at the
 * front, caps growth at DB_LENGTH entries and writes the result back with apply().
 * getAppListFromCache parses the stored list back into entities. getAlwaysUseAppList also drops
 * entries the user lacks permission for and wraps the rest in a section bean.
 */
package com.braberel.manager.ui.allapps.pres

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.braberel.manager.app.LMManagerSharePref
import com.braberel.manager.app.LMmanagerApplicaotion
import com.braberel.manager.model.entity.MainModelEntity
import com.braberel.manager.ui.allapps.bean.AllAppsBean
import com.braberel.manager.ui.allapps.event.AllAppsEvent
import com.braberel.manager.ui.notification.utils.GsonUtils
import com.braberel.manager.uitls.ModelPermissionUtils
import com.braberel.manager.uitls.RxBus
import kotlin.jvm.JvmStatic

class AppCacheManager {
    companion object {
        private const val DB_NAME = "CACHE_DB"
        private const val DB_LENGTH = 9

        fun putAppToCache(bean: MainModelEntity) {
            val preferences = getPreferences()
            val json = preferences.getString(getKey(), "")
            // An empty stored string means this user has no history yet, so a one-item list is
            // built without parsing.
            val list = if (json.isEmpty()) firstAdd(bean) else addAndFilter(bean, json)
            preferences.edit().putString(getKey(), Gson().toJson(list)).apply()
        }

        /**
         * 发送更新列表的事件
         */
        private fun updateList() {
            val allAppsEvent = AllAppsEvent()
            allAppsEvent.eventType = 2
            RxBus.getInstance().send(allAppsEvent)
        }

        fun getAppListFromCache(): MutableList<MainModelEntity> {
            val json = getPreferences().getString(getKey(), "")
            // A missing or empty entry yields a new empty mutable list.
            return if (json.isNullOrEmpty()) mutableListOf() else GsonUtils.parse(json)
        }

        @JvmStatic
        fun getAlwaysUseAppList(): AllAppsBean.AllApplicationBean {
            val bean = AllAppsBean.AllApplicationBean()
            bean.moduleName = "最近使用"
            val appListFromCache = getAppListFromCache()
            //根据权限过滤
            val filter = appListFromCache.filter {
                ModelPermissionUtils.hasPermissionFor(it.code)
            }
            bean.moduleList = filter
            return bean
        }

        private fun addAndFilter(bean: MainModelEntity, json: String): List<MainModelEntity> {
            val sourceList = GsonUtils.parse(json)
            val list = mutableListOf<MainModelEntity>()
            //去掉相同的
            sourceList.filter {
                it.code != bean.code
            }.forEach {
                list.add(it)
            }
            //删掉最后一个
            if (list.size == DB_LENGTH) {
                list.removeAt(DB_LENGTH - 1)
            }
            //把最新的放到首位
            list.add(0, bean)
            return list
        }

        private fun firstAdd(bean: MainModelEntity): List<MainModelEntity> {
            val list = mutableListOf<MainModelEntity>()
            list.add(bean)
            return list
        }

        private fun getKey(): String {
            // The user id is the preference key, so each user has a separate history in the same
            // file.
            return LMManagerSharePref.getUserId()
        }

        private fun getPreferences(): SharedPreferences {
            return LMmanagerApplicaotion.context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE)
        }
    }
}
