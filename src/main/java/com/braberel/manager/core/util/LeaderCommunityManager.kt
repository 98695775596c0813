package com.braberel.manager.core.util

import android.preference.PreferenceManager

import androidx.core.content.edit

import com.braberel.manager.app.LMManagerSharePref
import com.braberel.manager.app.LMmanagerApplicaotion
import com.wi.share.xiang.yuan.Server

/**
 * 管理员社区 ID 缓存与副作用协调器。
 *
 * 1. **切换社区**：写入新的社区 id，同时清掉 [LMManagerSharePref] 里的楼栋房屋缓存，
 *    并设置 Server 的 defCommunityId。
 * 2. **移除社区**：清除缓存 id 和 Server 的 defCommunityId。
 */
object LeaderCommunityManager {

    private const val LAST_COMMUNITY_ID = "last_community_id"

    private val sp by lazy { PreferenceManager.getDefaultSharedPreferences(LMmanagerApplicaotion.context) }

    /**
     * 记录最新选中的社区。如果 id 与上次一致则为 no-op，
     * 避免无谓清缓存与重置 Server。
     */
    fun setNewCommunityId(newCommunityId: String) {
        // The default "" means the first non-empty id always counts as a change.
        val oldCommunityId = sp.getString(LAST_COMMUNITY_ID, "")
        if (oldCommunityId != newCommunityId) {
            // Building and room caches belong to the old community, so they are cleared before the
            // new id takes effect.
            LMManagerSharePref.clearBuildRoomCache()
            Server.I.setDefCommunityId(newCommunityId)
            sp.edit { putString(LAST_COMMUNITY_ID, newCommunityId) }
        }
    }

    fun removeCommunityId() {
        // Unlike a switch, removal leaves the building and room cache in place.
        Server.I.setDefCommunityId(null)
        sp.edit { remove(LAST_COMMUNITY_ID) }
    }
}
