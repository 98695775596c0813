package com.braberel.manager.ui.switchaddress.bean

import java.io.Serializable

/**
 * 地址下未并入分组的小区
 */
data class UncombinedCommunityBean(
    val communityId: String?,
    val communityName: String?
) : Serializable
