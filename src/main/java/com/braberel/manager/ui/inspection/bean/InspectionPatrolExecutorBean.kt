/*
 * All fields are nullable; the adapter falls back to blank or zero, and selection compares ids.
 */
package com.braberel.manager.ui.inspection.bean

import java.io.Serializable

data class InspectionPatrolExecutorBean(
        val id: String?,
        val userName: String?,
        val inProcessTaskNumber: String?,
        val mobileNum: String?
): Serializable
