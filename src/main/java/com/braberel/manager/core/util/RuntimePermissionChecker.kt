/*
 * Reports whether runtime permissions are granted, checking each one through ContextCompat.
 */
package com.braberel.manager.core.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * 按平台当前的授权状态判断：给出的权限全部已授予才为 true。
 */
class RuntimePermissionChecker {

    /**
     * Returns true when no permissions are passed, and stops at the first one not granted.
     */
    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}
