/*
 * Holds one sign-up record as returned by the check-in list, the code lookup and the check-in
 * call.
 */
package com.braberel.manager.ui.sign.bean

/**
 * 一条报名：活动、参与人和签到时间（未签到时为空）；qrCode 是报名码
 */
class ActivityBean {
    /**
     * Starts as an empty string rather than null, so code that reads it needs no null check.
     */
    var qrCode: String = ""
    var activityId: String? = null
    var activityName: String? = null
    var activityTime: String? = null
    var activityAddress: String? = null
    var joinUserName: String? = null
    var joinUserPhone: String? = null
    var joinUserImgUrl: String? = null
    var signInTime: String? = null
}
