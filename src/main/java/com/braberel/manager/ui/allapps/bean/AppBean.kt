/*
 * Gson-mapped app entry holding an icon URL, a code and a title; it is Serializable, so it fits
 * Bundle extras.
 */
package com.braberel.manager.ui.allapps.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AppBean(
        @SerializedName("imgUrl")
        var imgUrl: String? = "",
        @SerializedName("code")
        var code: String? = "",
        @SerializedName("title")
        var title: String? = ""
) : Serializable
