/*
 * Holds unreadCount as text rather than as a number.
 */
package com.braberel.manager.ui.home.workbench.bean

data class WorkbenchNoticeCount(val unreadCount: String)
