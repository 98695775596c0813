/*
 * These are the host callbacks for the feedback list: load the list and open one entry by
 * adviceId.
 */
package com.braberel.manager.ui.settings.interfaces

/**
 * 反馈列表页交给宿主的事：加载列表、打开一条的详情
 */
interface FeedBackListView {
    fun loadList()

    fun toDetail(adviceId: String)
}
