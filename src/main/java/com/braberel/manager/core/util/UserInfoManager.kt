/*
 * Copies a WorkbenchUserInfo into LMManagerSharePref and reads single fields back, so the profile
 * outlasts the object that delivered it. saveUserInfo writes all twelve fields together. Each
 * update method rewrites one field after it changes, and clearUserInfo resets a subset. The
 * getters return whatever these writes last stored, so their results depend on which of these ran
 * most recently.
 */
package com.braberel.manager.core.util

import com.braberel.manager.app.LMManagerSharePref
import com.braberel.manager.ui.home.workbench.bean.WorkbenchUserInfo

/**
 * 用户信息管理类
 * 用于保存用户基本信息操作功能
 */
object UserInfoManager {

    /**
     * 保存用户基本信息
     */
    fun saveUserInfo(userInfo: WorkbenchUserInfo) {
        // Each WorkbenchUserInfo field goes to its own setter and no write depends on another, so
        // the order of these lines does not matter.
        LMManagerSharePref.putUserImgUrl(userInfo.headPicName)
        LMManagerSharePref.putUserGreeting(userInfo.greet)
        LMManagerSharePref.putOrgName(userInfo.orgName)
        LMManagerSharePref.putOrgId(userInfo.orgId)
        LMManagerSharePref.putDefCommunityId(userInfo.defCommunityId)
        LMManagerSharePref.putUserName(userInfo.userName)
        LMManagerSharePref.putUserActor(userInfo.userActor)
        LMManagerSharePref.putUserPhone(userInfo.mobileNum)
        LMManagerSharePref.putUserGender(userInfo.sex)
        LMManagerSharePref.putUserBirthday(userInfo.birthday)
        LMManagerSharePref.putUserHaveAuthModifyPhone(userInfo.haveAuthModifyPhone)
        LMManagerSharePref.putUserIsSystemAdded(userInfo.isSystemAdded)
    }

    /**
     * 更新用户头像URL
     */
    fun updateUserAvatarUrl(url: String) {
        // Only the avatar entry changes; the other fields written by saveUserInfo keep their
        // values.
        LMManagerSharePref.putUserImgUrl(url)
    }

    /**
     * 更新用户岗位
     */
    fun updateUserActor(userActor: String) {
        LMManagerSharePref.putUserActor(userActor)
    }

    /**
     * 更新用户手机号
     */
    fun updateUserPhone(phoneNumber: String) {
        LMManagerSharePref.putUserPhone(phoneNumber)
    }

    /**
     * 更新用户性别
     */
    fun updateUserGender(gender: String) {
        LMManagerSharePref.putUserGender(gender)
    }

    /**
     * 更新用户生日
     */
    fun updateUserBirthday(birthday: String) {
        LMManagerSharePref.putUserBirthday(birthday)
    }

    /**
     * 获取用户头像URL
     */
    fun getUserAvatarUrl(): String {
        return LMManagerSharePref.getUserImgUrl()
    }

    /**
     * 获取用户姓名
     */
    fun getUserName(): String {
        return LMManagerSharePref.getUserName()
    }

    /**
     * 获取用户岗位
     */
    fun getUserActor(): String {
        return LMManagerSharePref.getUserActor()
    }

    /**
     * 获取用户手机号
     */
    fun getUserPhone(): String {
        return LMManagerSharePref.getUserPhone()
    }

    /**
     * 获取用户性别
     */
    fun getUserGender(): String {
        return LMManagerSharePref.getUserGender()
    }

    /**
     * 获取用户生日
     */
    fun getUserBirthday(): String {
        return LMManagerSharePref.getUserBirthday()
    }

    /**
     * 清除用户信息
     */
    fun clearUserInfo() {
        // Only eight fields are reset here. orgId, defCommunityId, haveAuthModifyPhone and
        // isSystemAdded keep the values saveUserInfo last wrote. A caller that needs those reset
        // must call their setters separately.
        LMManagerSharePref.putUserImgUrl(null)
        LMManagerSharePref.putUserGreeting(null)
        LMManagerSharePref.putOrgName(null)
        LMManagerSharePref.putUserName(null)
        LMManagerSharePref.putUserActor(null)
        LMManagerSharePref.putUserPhone(null)
        LMManagerSharePref.putUserGender(null)
        LMManagerSharePref.putUserBirthday(null)
    }
}
