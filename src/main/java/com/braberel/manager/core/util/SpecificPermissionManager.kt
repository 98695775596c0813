/*
 * Stores per-module permission flags and answers yes/no checks on them. Each PermissionModuleName
 * has its own private SharedPreferences file, named by its value. An update method replaces the
 * whole contents of one module's file with the entries of a JSON object. A has...Permission method
 * reads one key, named by a PermissionName value, from one module's file. The two sides share only
 * those files, so a check reflects the latest update for that module, and every check returns
 * false before any update.
 */
package com.braberel.manager.core.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.JsonObject
import com.braberel.manager.app.LMmanagerApplicaotion

object SpecificPermissionManager {

    /**
     * Each value is used directly as the SharedPreferences file name, so renaming a value makes
     * reads and writes use a new file and leaves flags saved under the old name unread.
     */
    enum class PermissionModuleName(val value: String) {

        SERVICE_ORDER("service_order_permissions"),
        MY_SERVICE_ORDER("my_service_order_permissions"),
        BUSINESS_ORDER("business_order_permissions"),
        MY_BUSINESS_ORDER("my_business_order_permissions"),
        SHARED_PARKING("shared_parking_permissions"),
        OWNERS_INQUIRY("owners_inquiry_permissions"),
        METER_READING("meter_reading"),
        DEVICE_PATROL("device_patrol"),
        DEVICE_MAINT("device_maint"),
        INSPECTION("inspection"),
    }

    /**
     * Each value is the key looked up inside a module's file, so it must match the keys in the
     * JSON passed to the update methods. One name can serve several modules, as UPDATE does for
     * shared parking and meter reading.
     */
    enum class PermissionName(val value: String) {

        CLOSE_ORDER("close"),
        SEND_ORDER("assign"),
        REVISIT("callback"),

        EDIT("edit"),
        AUDIT("auit"),

        UPDATE("update"),

        DEVICE_TASK_ASSIGN("redeploy")
    }

    /**
     * A flag counts as granted only when its stored string equals YES. NO is the fallback for a
     * missing key, so a missing key also counts as not granted.
     */
    private object HasPermission {

        const val YES = "1"
        const val NO = "0"
    }

    /**
     * Clearing first makes each call a full replacement. A key absent from the new JSON is dropped
     * rather than kept from before. A null object leaves the module with no flags, so every check
     * on it returns false.
     */
    private fun updatePermissions(sp: SharedPreferences, permissions: JsonObject?) {

        val editor = sp.edit()

        editor.clear()

        permissions?.apply {

            for ((key, value) in entrySet()) {

                try {

                    // asString turns both a numeric primitive 1 and the string "1" into "1".
                    // Entries it cannot convert, such as nested objects, throw and are skipped, so
                    // that key stays absent.
                    editor.putString(key, value.asString)

                } catch (e: Exception) {

                }
            }
        }

        // apply updates the in-memory preferences immediately and writes to disk in the
        // background. Checks made right after an update therefore already see the new values.
        editor.apply()
    }

    private fun getSPFor(spName: PermissionModuleName): SharedPreferences {

        return LMmanagerApplicaotion.context.getSharedPreferences(spName.value, Context.MODE_PRIVATE)
    }

    fun updateServiceOrderPermissions(permissions: JsonObject?) {

        updatePermissions(getSPFor(PermissionModuleName.SERVICE_ORDER), permissions)
    }

    fun updateMyServiceOrderPermissions(permissions: JsonObject?) {

        updatePermissions(getSPFor(PermissionModuleName.MY_SERVICE_ORDER), permissions)
    }

    fun updateBusinessOrderPermissions(permissions: JsonObject?) {

        updatePermissions(getSPFor(PermissionModuleName.BUSINESS_ORDER), permissions)
    }

    fun updateMyBusinessOrderPermissions(permissions: JsonObject?) {

        updatePermissions(getSPFor(PermissionModuleName.MY_BUSINESS_ORDER), permissions)
    }

    fun updateSharedParkingPermissions(permissions: JsonObject?) {

        updatePermissions(getSPFor(PermissionModuleName.SHARED_PARKING), permissions)
    }

    fun updateOwnersInquiryPermissions(permissions: JsonObject?) {

        updatePermissions(getSPFor(PermissionModuleName.OWNERS_INQUIRY), permissions)
    }

    fun updateMeterReadingPermissions(permissions: JsonObject?) {

        updatePermissions(getSPFor(PermissionModuleName.METER_READING), permissions)
    }

    fun updateDevicePatrolPermissions(permissions: JsonObject?) {

        updatePermissions(getSPFor(PermissionModuleName.DEVICE_PATROL), permissions)
    }

    fun updateDeviceMaintPermissions(permissions: JsonObject?) {

        updatePermissions(getSPFor(PermissionModuleName.DEVICE_MAINT), permissions)
    }

    fun updateInspectionPermissions(permissions: JsonObject?) {

        updatePermissions(getSPFor(PermissionModuleName.INSPECTION), permissions)
    }

    /**
     * For example, after an update with {"close":"1","assign":"0"}, CLOSE_ORDER gives true and
     * SEND_ORDER gives false. REVISIT is not present, so it falls back to "0" and gives false.
     */
    fun hasPermissionFor(spModuleName: PermissionModuleName, permissionName: PermissionName): Boolean {

        return HasPermission.YES == getSPFor(spModuleName).getString(permissionName.value, HasPermission.NO)
    }

    fun hasServiceOrderCloseOrderPermission(): Boolean {

        return hasPermissionFor(PermissionModuleName.SERVICE_ORDER, PermissionName.CLOSE_ORDER)
    }

    fun hasServiceOrderSendOrderPermission(): Boolean {

        return hasPermissionFor(PermissionModuleName.SERVICE_ORDER, PermissionName.SEND_ORDER)
    }

    fun hasServiceOrderRevisitPermission(): Boolean {

        return hasPermissionFor(PermissionModuleName.SERVICE_ORDER, PermissionName.REVISIT)
    }

    fun hasMyServiceOrderCloseOrderPermission(): Boolean {

        return hasPermissionFor(PermissionModuleName.MY_SERVICE_ORDER, PermissionName.CLOSE_ORDER)
    }

    fun hasMyServiceOrderSendOrderPermission(): Boolean {

        return hasPermissionFor(PermissionModuleName.MY_SERVICE_ORDER, PermissionName.SEND_ORDER)
    }

    fun hasMyServiceOrderRevisitPermission(): Boolean {

        return hasPermissionFor(PermissionModuleName.MY_SERVICE_ORDER, PermissionName.REVISIT)
    }

    fun hasBusinessOrderCloseOrderPermission(): Boolean {

        return hasPermissionFor(PermissionModuleName.BUSINESS_ORDER, PermissionName.CLOSE_ORDER)
    }

    fun hasBusinessOrderSendOrderPermission(): Boolean {

        return hasPermissionFor(PermissionModuleName.BUSINESS_ORDER, PermissionName.SEND_ORDER)
    }

    fun hasBusinessOrderRevisitPermission(): Boolean {

        return hasPermissionFor(PermissionModuleName.BUSINESS_ORDER, PermissionName.REVISIT)
    }

    fun hasMyBusinessOrderCloseOrderPermission(): Boolean {

        return hasPermissionFor(PermissionModuleName.MY_BUSINESS_ORDER, PermissionName.CLOSE_ORDER)
    }

    fun hasMyBusinessOrderSendOrderPermission(): Boolean {

        return hasPermissionFor(PermissionModuleName.MY_BUSINESS_ORDER, PermissionName.SEND_ORDER)
    }

    fun hasMyBusinessOrderRevisitPermission(): Boolean {

        return hasPermissionFor(PermissionModuleName.MY_BUSINESS_ORDER, PermissionName.REVISIT)
    }

    /**
     * This check reads the UPDATE key, the same key name that the meter-reading check reads in its
     * own file.
     */
    fun hasSharedParkingCorrectOutTimePermission(): Boolean {

        return hasPermissionFor(PermissionModuleName.SHARED_PARKING, PermissionName.UPDATE)
    }

    fun hasOwnersInquiryEditPermission(): Boolean {

        return hasPermissionFor(PermissionModuleName.OWNERS_INQUIRY, PermissionName.EDIT)
    }

    fun hasOwnersInquiryAuditPermission(): Boolean {

        return hasPermissionFor(PermissionModuleName.OWNERS_INQUIRY, PermissionName.AUDIT)
    }

    fun hasMeterReadingUpdatePermission(): Boolean {

        return hasPermissionFor(PermissionModuleName.METER_READING, PermissionName.UPDATE)
    }

    /**
     * JvmStatic exposes these three checks to Java callers as static methods. All three read the
     * DEVICE_TASK_ASSIGN key and differ only in which module file they read.
     */
    @JvmStatic
    fun hasDevicePatrolAssignPermission(): Boolean {

        return hasPermissionFor(PermissionModuleName.DEVICE_PATROL, PermissionName.DEVICE_TASK_ASSIGN)
    }

    @JvmStatic
    fun hasDeviceMaintAssignPermission(): Boolean {

        return hasPermissionFor(PermissionModuleName.DEVICE_MAINT, PermissionName.DEVICE_TASK_ASSIGN)
    }

    @JvmStatic
    fun hasInspectionAssignPermission(): Boolean {

        return hasPermissionFor(PermissionModuleName.INSPECTION, PermissionName.DEVICE_TASK_ASSIGN)
    }
}
