package com.braberel.manager.ui.donate.bean

import java.io.Serializable

/**
 * 一条捐赠记录：捐赠业主及房屋、捐赠时间、图片（imgs 为逗号连接的地址，imageUrls 为完整地址）、捐赠明细
 */
data class DonateListBean(
        val id: String?,
        val communityId: String?,
        val userId: String?,
        val userName: String,
        val houseId: String?,
        val roomName: String?,
        val donationTime: String?,
        val imgs: String?,
        val imageUrls: List<String>?,
        val details: MutableList<Donate>?
) : Serializable
