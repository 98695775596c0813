/*
 * Carries one goods-out record as nullable fields, so missing values from the source stay null;
 * being Serializable, an instance can be passed whole between screens.
 */
package com.braberel.manager.ui.itemout.bean

import java.io.Serializable

data class ItemOutBean(val planOutDate: String?, val planOutTime: String?,
                       val checkStatus: Int?, val remark: String?, val imageUrls: List<String>?,
                       val goods: String?, val goodsIcon: String?, val goodsOutId: String?,
                       val ownerId: String?, val ownerMobile: String?, val ownerName: String?,
                       val passTime: String?, val roomAddress: String?, val roomId: String?) : Serializable {
}
