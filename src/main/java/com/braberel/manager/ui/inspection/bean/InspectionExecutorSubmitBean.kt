/*
 * Submission fields for an inspection; timeType and toUserId may be null.
 */
package com.braberel.manager.ui.inspection.bean

data class InspectionExecutorSubmitBean(
    val blockName: String,
    val inspectSite: String,
    val inspectType: String,
    val timeType: String?,
    val toUserId: String?,
)
