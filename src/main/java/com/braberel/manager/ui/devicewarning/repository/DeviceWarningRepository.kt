/*
 * Defines the device warning data contract and a network implementation that Dagger builds from
 * DeviceWarningService. Each Network method forwards to one service call. It then converts the raw
 * response wrapper into the type the use cases consume: a PagedBean of items, a
 * DeviceWarningDetail, or a BaseResp.
 */
package com.braberel.manager.ui.devicewarning.repository

import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.bean.PagedBean

import com.braberel.manager.core.extension.baseTrans
import com.braberel.manager.core.extension.pagedListTrans
import com.braberel.manager.core.extension.trans
import com.braberel.manager.ui.devicewarning.bean.DeviceWarningDetail
import com.braberel.manager.ui.devicewarning.bean.DeviceWarningItem

import io.reactivex.Observable

import javax.inject.Inject

interface DeviceWarningRepository {

    fun getWarningList(params: Map<String, String>): Observable<PagedBean<DeviceWarningItem>>

    fun getWarningDetail(id: String): Observable<DeviceWarningDetail>

    fun confirmWarning(params: Map<String, String>): Observable<BaseResp>

    class Network @Inject constructor(private val service: DeviceWarningService) : DeviceWarningRepository {

        override fun getWarningList(params: Map<String, String>): Observable<PagedBean<DeviceWarningItem>> {
            // pagedListTrans turns the SimplePagedListResp from the service into a PagedBean, and
            // the params map goes to the service as it was given.
            return service.getDeviceWarningList(params).pagedListTrans()
        }

        override fun getWarningDetail(id: String): Observable<DeviceWarningDetail> {
            return service.getDeviceWarningDetail(id).trans()
        }

        override fun confirmWarning(params: Map<String, String>): Observable<BaseResp> {
            return service.confirmDeviceWarning(params).baseTrans()
        }
    }
}
