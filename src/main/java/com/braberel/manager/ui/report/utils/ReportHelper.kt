package com.braberel.manager.ui.report.utils

import com.alibaba.fastjson.JSON
import com.braberel.manager.app.LmSharePrefManager
import com.braberel.manager.model.bean.OrderTypeBean

object ReportHelper {

    private const val SP_NAME = "REPORT"
    private const val KEY_ORDER_TYPES = "order_types"

    /** 上报种类整体存为 JSON，替换上次的 */
    fun cacheOrderTypes(orderTypes: List<OrderTypeBean>) {
        LmSharePrefManager.put(SP_NAME, KEY_ORDER_TYPES, JSON.toJSONString(orderTypes))
    }
}
