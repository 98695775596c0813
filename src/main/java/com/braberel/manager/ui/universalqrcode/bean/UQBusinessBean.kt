package com.braberel.manager.ui.universalqrcode.bean

import java.io.Serializable

/**
 * 业主通用二维码识别出的身份：房屋、业主，以及代表业主本人确认的 userToken
 */
data class UQBusinessBean(
        val roomAddress: String,
        val roomId: String,
        val userName: String,
        val userId: String,
        val userToken: String
) : Serializable
