package com.braberel.manager.ui.home.workbench.util

import android.content.Context
import android.content.SharedPreferences
import com.braberel.manager.app.LMmanagerApplicaotion

/**
 * The preferences file that keeps the common auth flags.
 */
internal fun createSharedPreferences(): SharedPreferences =
        LMmanagerApplicaotion.context.getSharedPreferences("common_auth", Context.MODE_PRIVATE)
