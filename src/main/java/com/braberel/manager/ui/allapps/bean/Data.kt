/*
 * Gson payload with a single AppEntity under myApp and a list under allApp.
 */
package com.braberel.manager.ui.allapps.bean

import com.google.gson.annotations.SerializedName

data class Data(
        @SerializedName("myApp")
        var myApp: AppEntity? = null,
        @SerializedName("allApp")
        var allApp: List<AppEntity>? = null
)
