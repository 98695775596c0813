package com.braberel.manager.ui.itemborrowing.bean

import java.io.Serializable

/**
 * 借用单：lendStatus 0 待取出 1 待归还 2 已归还；lendType 1 业主 2 其他人（带单位）；
 * isTimeOut 为 "1" 时已超过预计归还时间，timeOutString 为超出的时长
 */
data class ItemBorrowingItemBean(
        val orderId: String,
        val lendStatus: String?,
        val lendType: String?,
        val lendUserName: String?,
        val lendUserMobile: String,
        val lendUserRoomAddress: String?,
        val lendUserCompany: String?,
        val planReturnTime: String?,
        val lendOutTime: String?,
        val returnTime: String?,
        val isTimeOut: String?,
        val timeOutString: String?,
        val orderGoodsList: List<OrderGoods>?,
        val returnRecords: List<ItemBorrowingReturnRecordBean>?
) : Serializable {

    /** 借出的一种物品：借出数量与未还数量 */
    data class OrderGoods(
            val goodsId: String?,
            val goodsName: String?,
            val goodsPicture: String?,
            val lendNum: String?,
            val noReturnNum: String?
    ) : Serializable
}
