/*
 * Joins the image addresses into one comma-separated string, in list order, for AddDonate.imgs.
 */
package com.braberel.manager.ui.donate.util

/**
 * 捐赠图片地址用逗号连成一串保存
 */
object Utils {
    fun dealPic(pics: List<String>): String = pics.joinToString(",")
}
