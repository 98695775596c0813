package com.braberel.manager.ui.itemborrowing.bean

import java.io.Serializable

/**
 * 一次归还：时间与备注
 */
data class ItemBorrowingReturnRecordBean(
        val returnTime: String?,
        val remark: String?
) : Serializable
