/*
 * Provides static permission checks that each forward one or more manifest permissions to a single
 * lazily created RuntimePermissionChecker. @JvmStatic lets Java callers use them without INSTANCE.
 */
package com.braberel.manager.core.util

import android.Manifest
import android.content.Context

import kotlin.jvm.JvmStatic

/**
 * 运行时权限预检 helper：判断相机、定位、写联系人等权限是否已授予。
 */
object RuntimePermissionHelper {

    private val checker by lazy { RuntimePermissionChecker() }

    @JvmStatic
    fun hasCameraPermission(context: Context): Boolean =
        checker.hasPermissions(context, Manifest.permission.CAMERA)

    /**
     * Passes both fine and coarse location in one call; the coarse-only check below asks about the
     * coarse permission alone.
     */
    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean =
        checker.hasPermissions(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

    @JvmStatic
    fun hasCoarseLocationPermission(context: Context): Boolean =
        checker.hasPermissions(context, Manifest.permission.ACCESS_COARSE_LOCATION)

    @JvmStatic
    fun hasWriteContactsPermission(context: Context): Boolean =
        checker.hasPermissions(context, Manifest.permission.WRITE_CONTACTS)
}
