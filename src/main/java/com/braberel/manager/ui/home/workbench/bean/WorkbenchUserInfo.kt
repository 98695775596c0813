/*
 * Holds a user's profile, community, organisation and permission fields and passes them through
 * Android Parcels. The secondary constructor and writeToParcel must handle all eighteen fields in
 * one order: seventeen strings, then one byte for the boolean. Adding or reordering a field means
 * changing both in step. The companion object is the Parcelable CREATOR and also keeps a shared
 * empty instance.
 */
package com.braberel.manager.ui.home.workbench.bean

import android.os.Parcel
import android.os.Parcelable

class WorkbenchUserInfo(
    //生日
    val birthday: String,
    //小区名称
    val communityName: String,
    //默认小区Id
    val defCommunityId: String,
    //问候语
    val greet: String,
    //头像图文名称
    val headPicName: String,
    //登录名称
    val loginName: String,
    //手机号
    val mobileNum: String,
    //昵称
    val nickname: String,
    //组织id
    val orgId: String,
    //组织名称
    val orgName: String,
    //性别
    val sex: String,
    //用户角色
    val userActor: String,
    //用户id
    val userId: String,
    //用户名称
    val userName: String,
    //用户类型
    val userType: String,
    //终端wifi名称
    val wifiName: String,
    //是否是系统添加
    val isSystemAdded: String,
    //是否有修改绑定手机号权限
    val haveAuthModifyPhone: Boolean
) : Parcelable {

    /**
     * Reads the strings in declaration order, then the final byte; any nonzero byte becomes true,
     * so 1 gives true and 0 gives false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(birthday)
        parcel.writeString(communityName)
        parcel.writeString(defCommunityId)
        parcel.writeString(greet)
        parcel.writeString(headPicName)
        parcel.writeString(loginName)
        parcel.writeString(mobileNum)
        parcel.writeString(nickname)
        parcel.writeString(orgId)
        parcel.writeString(orgName)
        parcel.writeString(sex)
        parcel.writeString(userActor)
        parcel.writeString(userId)
        parcel.writeString(userName)
        parcel.writeString(userType)
        parcel.writeString(wifiName)
        parcel.writeString(isSystemAdded)
        // The boolean is stored as one byte, 1 for true and 0 for false, and must stay last to
        // match the reader.
        parcel.writeByte(if (haveAuthModifyPhone) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkbenchUserInfo> {
        /**
         * A single shared instance with all seventeen strings empty and haveAuthModifyPhone false.
         */
        val NOTHING = WorkbenchUserInfo("", "", "", "", "", "", "", "", "", "", "", "", "", "","","","", false)
        override fun createFromParcel(parcel: Parcel): WorkbenchUserInfo {
            return WorkbenchUserInfo(parcel)
        }

        override fun newArray(size: Int): Array<WorkbenchUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
