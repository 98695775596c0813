/*
 * Persists the stores this account may act for through LmSharePrefManager, under a fixed file name
 * and key, serialised with fastjson. An empty list is still written.
 */
package com.braberel.manager.ui.businessorder.utils

import com.alibaba.fastjson.JSON
import com.braberel.manager.app.LmSharePrefManager
import com.braberel.manager.ui.businessorder.bean.BusinessOrderStoreBean

object BusinessOrderHelper {

    private const val SP_NAME = "BUSINESS_ORDER"
    private const val KEY_AUTH_STORES = "auth_stores"

    /** 有权限的门店列表整体存为 JSON，替换上次的 */
    fun cacheAuthStores(authStores: List<BusinessOrderStoreBean>) {
        LmSharePrefManager.put(SP_NAME, KEY_AUTH_STORES, JSON.toJSONString(authStores))
    }
}
