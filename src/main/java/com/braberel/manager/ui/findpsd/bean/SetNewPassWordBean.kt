/*
 * Holds phone, new password and verification code together for submission.
 */
package com.braberel.manager.ui.findpsd.bean

data class SetNewPassWordBean (val phone : String, val newPwd : String, val verCode : String)
