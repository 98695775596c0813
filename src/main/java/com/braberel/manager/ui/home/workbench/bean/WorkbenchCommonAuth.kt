/*
 * Four boolean flags, each false unless given.
 */
package com.braberel.manager.ui.home.workbench.bean

class WorkbenchCommonAuth(val idCardOpen: Boolean = false, val isInvite: Boolean = false, val isSteward: Boolean = false, val ocrOpen: Boolean = false) {
    companion object {
        /**
         * Shared all-false instance, used as WorkbenchRefreshData's default.
         */
        val NOTHING = WorkbenchCommonAuth()
    }
}
