/*
 * Keeps two community selections in the default SharedPreferences: a temporary community the user
 * switched to, which is also passed to Server.I and LeaderCommunityManager, and a located
 * community saved with a timestamp. The located entry counts as valid for ten minutes. It can be
 * promoted to the temporary one through saveTempCommunityInfo, which, when the id changes, can
 * also clear and reload the main page's group list.
 */
package com.braberel.manager.ui.middlepage.util

import android.content.SharedPreferences
import android.preference.PreferenceManager

import com.braberel.manager.app.LMmanagerApplicaotion
import com.braberel.manager.core.main.viewmodel.MainViewModel
import com.braberel.manager.core.util.GroupListAndExpLocManager
import com.braberel.manager.core.util.LeaderCommunityManager
import com.wi.share.xiang.yuan.Server

object MiddlePageHelper {

    private const val SP_KEY_TMP_COMMUNITY_ID = "tmp_community_id"
    private const val SP_KEY_TMP_COMMUNITY_NAME = "tmp_community_name"

    /**
     * Created on first use, so LMmanagerApplicaotion.context must be available before any member
     * here is called.
     */
    private val defaultSP: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(LMmanagerApplicaotion.context) }

    fun saveTempCommunityInfo(newCommunityId: String, newCommunityName: String, mainViewModel: MainViewModel? = null) {
        // The block runs only when the id differs from the stored one, whose default is an empty
        // string. The first call with a non-empty id therefore always gets through. A repeat call
        // with the same id but a new name leaves the stored name unchanged.
        if(defaultSP.getString(SP_KEY_TMP_COMMUNITY_ID, "") != newCommunityId) {
            Server.I.setTempCommunityId(newCommunityId)
            defaultSP.edit().apply {
                putString(SP_KEY_TMP_COMMUNITY_ID, newCommunityId)
                putString(SP_KEY_TMP_COMMUNITY_NAME, newCommunityName)
            }.apply()

            //切换项目，需要额外操作

            /* main页获取group-list*/
            if(mainViewModel != null) {
                // The cached group data is cleared before the reload, so the main page does not
                // keep data loaded for the previous community.
                GroupListAndExpLocManager.clear(LMmanagerApplicaotion.context)
                mainViewModel.getGroupListAndExpLoc()
            }
        }

        // This runs on every call, even when the id is unchanged.
        LeaderCommunityManager.setNewCommunityId(newCommunityId)
    }

    val tempCommunityId: String get() = defaultSP.getString(SP_KEY_TMP_COMMUNITY_ID, "")
    val tempCommunityName: String get() = defaultSP.getString(SP_KEY_TMP_COMMUNITY_NAME, "")

    fun removeTempCommunityInfo() {
        Server.I.setTempCommunityId(null)
        defaultSP.edit().apply {
            remove(SP_KEY_TMP_COMMUNITY_ID)
            remove(SP_KEY_TMP_COMMUNITY_NAME)
        }.apply()
    }

    //==============================================================================================

    private const val SP_KEY_LOCATED_COMMUNITY_ID = "located_community_id"
    private const val SP_KEY_LOCATED_COMMUNITY_NAME = "located_community_name"
    private const val SP_KEY_LOCATED_COMMUNITY_TIME = "located_community_time"
    /**
     * Ten minutes in milliseconds: 1000 * 60 * 10 = 600000.
     */
    private const val MAX_LOCATION_CACHE_TIME = 1000L * 60 * 10

    fun saveLocatedCommunityInfo(communityId: String, communityName: String) {
        defaultSP.edit().apply {
            putString(SP_KEY_LOCATED_COMMUNITY_ID, communityId)
            putString(SP_KEY_LOCATED_COMMUNITY_NAME, communityName)
            putLong(SP_KEY_LOCATED_COMMUNITY_TIME, System.currentTimeMillis())
        }.apply()
    }

    fun isLocatedProjectValid(): Boolean {
        val locatedCommunityId = defaultSP.getString(SP_KEY_LOCATED_COMMUNITY_ID, null)
        if(locatedCommunityId.isNullOrEmpty()) return false

        val locationTime = defaultSP.getLong(SP_KEY_LOCATED_COMMUNITY_TIME, 0L)
        // For example, with a save at time T, a check at T + 599999 ms is valid and one at T +
        // 600000 ms is not. A missing timestamp reads as 0, which is far outside the window.
        return System.currentTimeMillis() - locationTime < MAX_LOCATION_CACHE_TIME
    }

    fun saveLocatedCommunityAsTempCommunity() {
        val locatedCommunityId: String = defaultSP.getString(SP_KEY_LOCATED_COMMUNITY_ID, null)
        val locatedCommunityName: String = defaultSP.getString(SP_KEY_LOCATED_COMMUNITY_NAME, null)

        saveTempCommunityInfo(locatedCommunityId, locatedCommunityName)
    }

    fun removeLocatedCommunityInfo() {
        defaultSP.edit().apply {
            remove(SP_KEY_LOCATED_COMMUNITY_ID)
            remove(SP_KEY_LOCATED_COMMUNITY_NAME)
            remove(SP_KEY_LOCATED_COMMUNITY_TIME)
        }.apply()
    }

    fun getLocatedCommunityId(): String = defaultSP.getString(SP_KEY_LOCATED_COMMUNITY_ID, "")
}
