/*
 * Is Serializable, so an activity option can be put into an Intent or Bundle.
 */
package com.braberel.manager.ui.sign.bean

import java.io.Serializable

/**
 * 筛选用的活动；activityId 为空串表示全部
 */
class ActivitySortBean : Serializable {
    var activityId: String = ""
    var activityName: String? = null
}
