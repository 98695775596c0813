/*
 * Produces a device identifier that stays stable across calls by caching the first computed value
 * in a private "device_info" preferences file. The value is the system android_id setting, or a
 * random UUID prefixed with "uuid" when that setting is null or empty.
 */
package com.braberel.manager.core.util

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings

import androidx.core.content.edit

import com.braberel.manager.app.LMmanagerApplicaotion

import java.util.UUID

import kotlin.jvm.JvmStatic

/**
 * 设备标识生成器：优先使用 Android ID，取不到时退化为 UUID。
 */
object DeviceInfoManager {

    private const val DEVICE_INFO_SP_NAME = "device_info"
    private const val DEVICE_ID_KEY_NAME = "device_id"

    private val deviceInfoSP: SharedPreferences by lazy {
        LMmanagerApplicaotion.context.getSharedPreferences(DEVICE_INFO_SP_NAME, Context.MODE_PRIVATE)
    }

    /**
     * 获取一个稳定的设备标识。
     *
     * 策略：
     * 1. 优先取 SP 中保存的值；
     * 2. 没有时读 Android ID——无 Android ID 时退化到 UUID；
     * 3. 把最终结果写回 SP，保证下次调用直接命中。
     */
    @JvmStatic
    fun getCompatDeviceIdentifier(): String {
        var deviceIdentifier = deviceInfoSP.getString(DEVICE_ID_KEY_NAME, null)
        // Only a missing key triggers generation, so once written the identifier is never
        // recomputed, even if android_id changes later.
        if (deviceIdentifier == null) {
            deviceIdentifier = getCompatId()
            deviceInfoSP.edit {
                putString(DEVICE_ID_KEY_NAME, deviceIdentifier)
            }
        }
        return deviceIdentifier
    }

    /**
     * takeIf turns an empty android_id into null, so the elvis operator falls back to a generated
     * UUID.
     */
    private fun getCompatId(): String =
        getAndroidId().takeIf { !it.isNullOrEmpty() } ?: generateUUID()

    private fun getAndroidId(): String? =
        Settings.System.getString(
            LMmanagerApplicaotion.context.contentResolver,
            "android_id"
        )

    private fun generateUUID(): String = "uuid" + UUID.randomUUID()
}
