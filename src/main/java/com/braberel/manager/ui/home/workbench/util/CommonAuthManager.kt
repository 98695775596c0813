/*
 * Caches four permission flags from a WorkbenchCommonAuth in SharedPreferences, which are created
 * lazily on first use, and reads them back as booleans. The update method writes all four flags
 * and clear removes every stored entry. Each getter returns false until update has stored a value,
 * and again after clear.
 */
package com.braberel.manager.ui.home.workbench.util

import androidx.core.content.edit
import com.braberel.manager.ui.home.workbench.bean.WorkbenchCommonAuth

object CommonAuthManager {
    private const val HAS_ID_CARD_OCR = "hasIDCardOcr"
    private const val HAS_PLATE_OCR = "hasPlateOcr"
    private const val IS_STEWARD = "isSteward"
    private const val HAS_INVITE_CODE = "hasInviteCode"

    private val sp by lazy { createSharedPreferences() }

    fun update(commonAuth: WorkbenchCommonAuth) {
        sp.edit {
            putBoolean(HAS_ID_CARD_OCR, commonAuth.idCardOpen)
            // The ocrOpen field is stored as the value that hasPlateOcr reports.
            putBoolean(HAS_PLATE_OCR, commonAuth.ocrOpen)
            putBoolean(IS_STEWARD, commonAuth.isSteward)
            putBoolean(HAS_INVITE_CODE, commonAuth.isInvite)
        }
    }

    fun clear() {
        sp.edit { clear() }
    }

    fun hasIDCardOcr() = sp.getBoolean(HAS_ID_CARD_OCR, false)

    fun hasPlateOcr() = sp.getBoolean(HAS_PLATE_OCR, false)

    fun isSteward() = sp.getBoolean(IS_STEWARD, false)

    fun hasInviteCode() = sp.getBoolean(HAS_INVITE_CODE, false)
}
