package com.braberel.manager.ui.businessorder.bean

/**
 * 当前账号有权限的门店
 */
data class BusinessOrderStoreBean(
        val storeId: String?,
        val storeName: String?
)
