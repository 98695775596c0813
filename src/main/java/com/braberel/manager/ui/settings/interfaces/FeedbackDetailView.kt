/*
 * This is the host callback that loads one feedback entry by its adviceId.
 */
package com.braberel.manager.ui.settings.interfaces

/**
 * 反馈详情页交给宿主的事：加载一条反馈
 */
interface FeedbackDetailView {
    fun feedbackDataLoad(adviceId: String)
}
