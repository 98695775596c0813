/*
 * Keeps report data in the "REPORT" preferences: order types are written as one JSON string, and
 * pending device-warning uploads are looked up in a set of warning ids.
 */
package com.braberel.manager.ui.report.utils

import android.content.Context
import com.alibaba.fastjson.JSON
import com.braberel.manager.app.LMmanagerApplicaotion
import com.braberel.manager.app.LmSharePrefManager
import com.braberel.manager.model.bean.OrderTypeBean

object ReportHelper {

    /**
     * Both helpers use this one file name.
     */
    private const val SP_NAME = "REPORT"
    private const val KEY_ORDER_TYPES = "order_types"
    /** 离线保存、尚待上传的设备预警上报，按预警 id 记 */
    private const val KEY_TO_UPLOAD_DEVICE_WARNING_REPORTS = "to_upload_device_warning_reports"

    /** 上报种类整体存为 JSON，替换上次的 */
    fun cacheOrderTypes(orderTypes: List<OrderTypeBean>) {
        LmSharePrefManager.put(SP_NAME, KEY_ORDER_TYPES, JSON.toJSONString(orderTypes))
    }

    /** 该预警是否有待上传的上报 */
    fun hasToUploadDeviceWarningReport(warningInfoId: String?): Boolean {
        if (warningInfoId.isNullOrEmpty()) return false
        // An absent set answers false, as does any id that is not in it.
        return LMmanagerApplicaotion.context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
                .getStringSet(KEY_TO_UPLOAD_DEVICE_WARNING_REPORTS, null)?.contains(warningInfoId) ?: false
    }
}
