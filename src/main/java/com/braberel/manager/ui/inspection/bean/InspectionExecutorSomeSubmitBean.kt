/*
 * Request body that assigns one user to several inspection log ids.
 */
package com.braberel.manager.ui.inspection.bean

data class InspectionExecutorSomeSubmitBean(
    val inspectLogIds: List<String>,
    val userId: String,
)
