package com.braberel.manager.ui.itemborrowing.bean

/**
 * 物品分类及其下的物品
 */
data class ItemBorrowingObjectCategoryBean(
        val categoryId: String?,
        val categoryName: String?,
        val goodsList: List<ItemBorrowingObjectBean>?
)
