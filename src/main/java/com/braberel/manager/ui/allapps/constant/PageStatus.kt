/*
 * Holds one process-wide page mode flag, which the all-apps click listeners read to choose their
 * behaviour.
 */
package com.braberel.manager.ui.allapps.constant

/**
 * 维护当前的状态
 * 默认为STATUS_NORMAL
 *
 */
class PageStatus {
    companion object {
        const val STATUS_NORMAL = 0
        const val STATUS_EDITING = 1
        //默认为0
        var STATUS = STATUS_NORMAL
    }
}
