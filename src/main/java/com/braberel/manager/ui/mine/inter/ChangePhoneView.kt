/*
 * Requests the change-phone fragment sends to its host: a code for a number, then the change
 * itself.
 */
package com.braberel.manager.ui.mine.inter

/**
 * 修改手机号页交给宿主的事：给新号码发验证码、提交修改
 */
interface ChangePhoneView {
    fun changePhoneGetCode(phoneNum: String)

    fun changePhoneNum(oldPhone: String, newPhone: String, verCode: String)
}
