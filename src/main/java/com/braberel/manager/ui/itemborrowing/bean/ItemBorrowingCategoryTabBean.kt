package com.braberel.manager.ui.itemborrowing.bean

/**
 * 选择物品页左侧的分类：名称及已选物品数
 */
data class ItemBorrowingCategoryTabBean(
        val categoryName: String,
        val selectedObjectsNum: Int
)
