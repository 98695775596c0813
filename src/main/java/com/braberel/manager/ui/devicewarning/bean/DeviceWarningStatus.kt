/*
 * Maps a device warning status code to its label: "1" gives the unrestored string resource and "2"
 * the restored one.
 */
package com.braberel.manager.ui.devicewarning.bean

import android.content.Context

import com.braberel.manager.R

object DeviceWarningStatus {

    const val UNRESTORED = "1"
    const val RESTORED = "2"

    fun getText(context: Context, status: String): String {
        // Any other code, including an empty string, yields an empty string rather than an error.
        return when (status) {
            UNRESTORED -> {
                context.getString(R.string.device_warning_status_unrestored)
            }
            RESTORED -> {
                context.getString(R.string.device_warning_status_restored)
            }
            else -> {
                ""
            }
        }
    }
}
