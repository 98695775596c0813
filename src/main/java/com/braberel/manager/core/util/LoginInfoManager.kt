/*
 * Answers login-state questions from values held in LMManagerSharePref: whether a token exists,
 * which community is current, and whether the user is a system admin. Community id and name follow
 * one rule. Leader accounts use the switched address only when its type is 1, and otherwise fall
 * back to the temporary values in MiddlePageHelper. Other accounts use the stored default
 * community id and organisation name.
 */
package com.braberel.manager.core.util

import android.content.Context

import com.braberel.manager.app.LMManagerSharePref
import com.braberel.manager.model.bean.UserTypeEnum
import com.braberel.manager.ui.middlepage.util.MiddlePageHelper
import com.braberel.manager.ui.switchaddress.util.SwitchAddressUtils
import com.braberel.manager.uitls.StringUtils
import com.braberel.manager.uitls.Utils

/**
 * 登录态相关的查询：退出登录、是否登录、当前社区解析、是否系统管理员。
 * 缓存/SP 操作仍由 [LMManagerSharePref] 承载，这里只做聚合。
 */
object LoginInfoManager {

    /** 退出登录，交给 Utils.returnSign 处理。 */
    fun logout(context: Context) {
        Utils.returnSign(context)
    }

    /** token 为空视为未登录。 */
    fun hasLoggedIn(): Boolean =
        (LMManagerSharePref.getToken() ?: "").isNotEmpty()

    fun notLoggedIn(): Boolean = !hasLoggedIn()

    /**
     * 当前选中的社区 id：
     * - 领导账号，取切换地址中选中的地址（type=1），否则取临时社区 id；
     * - 项目账号，取登录时的默认社区 id。
     */
    fun getCurrentCommunityId(): String {
        // The user type is stored as a string and converted with StringUtils.toInt here, while
        // isSystemAdmin uses toIntOrNull with a fallback of 0.
        val isLeader = UserTypeEnum.isLeader(StringUtils.toInt(LMManagerSharePref.getUserType()))
        return if (isLeader) {
            val address = SwitchAddressUtils.get()
            when {
                address == null -> MiddlePageHelper.tempCommunityId
                address.type != 1 -> MiddlePageHelper.tempCommunityId
                else -> address.addressId
            }
        } else {
            LMManagerSharePref.getDefCommunityId()
        }
    }

    fun getCurrentCommunityName(): String {
        val isLeader = UserTypeEnum.isLeader(StringUtils.toInt(LMManagerSharePref.getUserType()))
        return if (isLeader) {
            val address = SwitchAddressUtils.get()
            when {
                address == null -> MiddlePageHelper.tempCommunityName
                address.type != 1 -> MiddlePageHelper.tempCommunityName
                else -> address.addressName
            }
        } else {
            LMManagerSharePref.getOrgName()
        }
    }

    /**
     * True only for a GROUP user type whose system-added flag is exactly the string "1"; an
     * unparseable user type becomes 0 and fails.
     */
    fun isSystemAdmin(): Boolean {
        val userType = LMManagerSharePref.getUserType().toIntOrNull() ?: 0
        val userIsSystemAdded = LMManagerSharePref.getUserIsSystemAdded()
        return userType == UserTypeEnum.GROUP && userIsSystemAdded == "1"
    }
}
