/*
 * Version-check response; version and isForce are numeric strings parsed by callers.
 */
package com.braberel.manager.core.util

data class AppVersion(
    val content: String,   /** 更新日志 */
    val isForce: String,      /** 是否强制更新 */
    val keyName: String,     /** appkey */
    val version: String,    /** 版本 */
    val androidUpdateUrl: String?  /** appUrl */
)
