package com.braberel.manager.ui.itemborrowing.bean

import java.io.Serializable

/**
 * 可借的一种物品：surplusNum 为剩余可借数量，selectedNum 为本次选择的数量
 */
data class ItemBorrowingObjectBean(
        val goodsId: String?,
        val goodsName: String?,
        val goodsPicture: String?,
        val surplusNum: String?,
        var selectedNum: Int = 0
) : Serializable
