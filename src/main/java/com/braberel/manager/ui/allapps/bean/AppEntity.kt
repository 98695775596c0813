package com.braberel.manager.ui.allapps.bean

import com.google.gson.annotations.SerializedName

/**
 * 所有应用实体类
 */
data class AppEntity(
        @SerializedName("title")
        var title: String? = "",
        @SerializedName("list")
        var list: List<AppBean>? = null
)
