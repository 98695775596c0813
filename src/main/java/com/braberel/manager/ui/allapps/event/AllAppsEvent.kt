/*
 * Bus event carrying a type code that starts at 0.
 */
package com.braberel.manager.ui.allapps.event

/**
 * 应用列表变化：1 常用应用改变，2 最近使用改变
 */
class AllAppsEvent {
    var eventType: Int = 0
}
