/*
 * The verification step uses this callback to pass the checked phone and code onward.
 */
package com.braberel.manager.ui.findpsd.inter

/**
 * 找回密码第一步（手机号和验证码校验通过）之后，去设置新密码
 */
interface FindPassWordFragmentListener {
    fun toSetNewPassWord(phone: String, verCode: String)
}
