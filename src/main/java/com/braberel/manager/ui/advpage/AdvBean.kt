package com.braberel.manager.ui.advpage

import java.io.Serializable

/**
 * 开机广告：图片 smallPic；点图打开 skipUrl（focusType 为 "3"）或按模板显示 title、content、intime
 */
class AdvBean(
        val title: String = "",
        val content: String = "",
        val intime: String = "",
        val smallPic: String = "",
        val skipUrl: String = "",
        val focusType: String = ""
) : Serializable
