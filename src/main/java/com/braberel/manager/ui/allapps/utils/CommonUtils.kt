/*
 * String helpers: blank text counts as empty, equality accepts nulls, and the phone check needs
 * the whole string to match.
 */
package com.braberel.manager.ui.allapps.utils

object CommonUtils {

    @JvmStatic
    fun isEmpty(text: String?): Boolean = text == null || text.trim().isEmpty()

    @JvmStatic
    fun equals(a: String?, b: String?): Boolean = a == b

    /** 11 位、1 开头的手机号 */
    @JvmStatic
    fun isMatchPhone(phone: String?): Boolean = phone != null && Regex("1\\d{10}").matches(phone)
}
