package com.braberel.manager.ui.patrol.bean

import com.braberel.manager.model.bean.MenuTypeBean

/**
 * 巡检单的设备分类与分组
 */
data class PatrolTypeGroupBean(
        val typeList: List<MenuTypeBean>
)
