package com.braberel.manager.ui.settings.bean

/**
 * 我的反馈列表的一条：提交时间、内容，有回复时的回复内容和时间
 */
class FeedBackListBean(
        val adviceId: String,
        val intime: String,
        val content: String,
        val replyContent: String?,
        val replyTime: String?
)
