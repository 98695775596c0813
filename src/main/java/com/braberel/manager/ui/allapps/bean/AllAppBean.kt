package com.braberel.manager.ui.allapps.bean

import com.google.gson.annotations.SerializedName

/**
 * 应用列表实体
 */
data class AllAppBean(
        @SerializedName("msg")
        var msg: String? = "",
        @SerializedName("status")
        var status: Int? = 0,
        @SerializedName("data")
        var data: Data? = null
)
