/*
 * Bundles two task lists, user info and flags. Every field defaults to an empty list or a NOTHING
 * instance, so none starts null.
 */
package com.braberel.manager.ui.home.workbench.bean

data class WorkbenchRefreshData(var todos: List<WorkbenchTask> = listOf()
                                , var plans: List<WorkbenchTask>  = listOf()
                                , var userInfo: WorkbenchUserInfo  = WorkbenchUserInfo.NOTHING
                                , var commonAuth: WorkbenchCommonAuth = WorkbenchCommonAuth.NOTHING)
