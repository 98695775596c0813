package com.braberel.manager.ui.settings.bean

/**
 * 反馈详情：adviceTypeDetail 为反馈类型（1 吐槽现有功能、2 需要新功能、3 其他），图片与回复图片为网址列表
 */
class FeedbackDetailBean(
        val content: String,
        val adviceTypeDetail: String?,
        val intime: String,
        val imageUrls: List<String>?,
        val replyContent: String?,
        val replyTime: String?,
        val replyImg: List<String>?
)
