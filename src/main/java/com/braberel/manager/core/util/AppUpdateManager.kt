/*
 * Decides whether to show the update dialog after a version check by comparing the remote version
 * number against a fixed threshold of 10. Passive checks show forced updates every time, but show
 * optional updates at most once per calendar day. That day is recorded as a yyyy-MM-dd string in
 * the default shared preferences. User-initiated checks ignore that record and show a toast when
 * no update applies.
 */
package com.braberel.manager.core.util

import android.content.Context
import android.preference.PreferenceManager

import androidx.core.content.edit

import com.braberel.manager.app.LMmanagerApplicaotion
import com.braberel.manager.core.extension.format
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.DialogManager

import java.util.Calendar

/**
 * 应用版本检查的弹窗决策。
 *
 * 1. 强制更新 / 主动检查 → 每次都弹
 * 2. 普通更新 + 被动检查 → 当天只弹第一次
 */
object AppUpdateManager {

    private val defaultSP by lazy { PreferenceManager.getDefaultSharedPreferences(LMmanagerApplicaotion.context) }
    private const val LAST_OPTIONAL_DIALOG_SHOWN_DATE = "lastOptionalDialogShownDate"

    /**
     * 被动版本检查结果处理：远端版本号大于 10 时提示更新，非强制更新当天只弹一次。
     */
    fun handlePassiveAppVersion(context: Context, appVersion: AppVersion) {
        // A non-numeric version parses to 0 and counts as no update; for example "11" shows a
        // dialog and "10" does not.
        if ((appVersion.version.toIntOrNull() ?: 0) <= 10) return

        val isForce = appVersion.isForce.toIntOrNull() ?: 0

        // Forced updates return before the date check and never write the date, so they do not
        // suppress a later optional prompt that day.
        if (isForce == 1) {
            DialogManager.updateDialog(context, appVersion.content, isForce, appVersion.androidUpdateUrl)
            return
        }

        if (hasShownOptionalUpdateDialogToday()) return

        DialogManager.updateDialog(context, appVersion.content, isForce, appVersion.androidUpdateUrl)
        // The date is stored only after the dialog is requested, so the next passive optional
        // check on the same day stops at the shown-today test.
        defaultSP.edit {
            putString(LAST_OPTIONAL_DIALOG_SHOWN_DATE, today())
        }
    }

    /**
     * 用户主动检查版本的处理：不看当天是否弹过，有新版本就弹窗，否则提示已是最新版本。
     */
    fun handleInitiativeAppVersion(context: Context, appVersion: AppVersion) {
        if ((appVersion.version.toIntOrNull() ?: 0) > 10) {
            DialogManager.updateDialog(context, appVersion.content, appVersion.isForce.toIntOrNull() ?: 0, appVersion.androidUpdateUrl)
        } else {
            CustomToast.makeToast(context, "当前已是最新版本")
        }
    }

    private fun hasShownOptionalUpdateDialogToday(): Boolean =
        defaultSP.getString(LAST_OPTIONAL_DIALOG_SHOWN_DATE, "") == today()

    private fun today(): String =
        Calendar.getInstance().format("yyyy-MM-dd")
}
