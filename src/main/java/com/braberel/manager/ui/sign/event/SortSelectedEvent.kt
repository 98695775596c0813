/*
 * Carries the picked list position with its activity; position defaults to 0 and the activity to
 * null.
 */
package com.braberel.manager.ui.sign.event

import com.braberel.manager.ui.sign.bean.ActivitySortBean

/**
 * 选了筛选里的一项：位置和对应的活动
 */
class SortSelectedEvent {
    var position: Int = 0
    var activitySortBean: ActivitySortBean? = null
}
