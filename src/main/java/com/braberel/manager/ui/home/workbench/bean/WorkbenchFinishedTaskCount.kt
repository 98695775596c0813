/*
 * Single-field holder for one integer value, finishCount.
 */
package com.braberel.manager.ui.home.workbench.bean

data class WorkbenchFinishedTaskCount(val finishCount: Int)
