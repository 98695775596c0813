/*
 * Declares three device warning HTTP endpoints and satisfies DeviceWarningApi by forwarding each
 * call to a Retrofit proxy of that same interface. The annotations here describe the requests: a
 * list fetched with arbitrary query parameters, a detail fetched by warningInfoId, and a
 * form-encoded PUT that confirms a warning.
 */
package com.braberel.manager.ui.devicewarning.repository

import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.bean.SimplePagedListResp
import cn.com.uama.retrofitmanager.bean.SimpleResp

import com.braberel.manager.ui.devicewarning.bean.DeviceWarningDetail
import com.braberel.manager.ui.devicewarning.bean.DeviceWarningItem

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap

@Singleton
class DeviceWarningService @Inject constructor() : DeviceWarningApi {

    private val delegate = RetrofitManager.createService(DeviceWarningApi::class.java)

    @GET("device/warning/list")
    override fun getDeviceWarningList(@QueryMap params: Map<String, String>): Observable<SimplePagedListResp<DeviceWarningItem>> {
        return delegate.getDeviceWarningList(params)
    }

    @GET("device/warning/detail")
    override fun getDeviceWarningDetail(@Query("warningInfoId") warningInfoId: String): Observable<SimpleResp<DeviceWarningDetail>> {
        return delegate.getDeviceWarningDetail(warningInfoId)
    }

    @FormUrlEncoded
    @PUT("device/warning")
    override fun confirmDeviceWarning(@FieldMap params: Map<String, String>): Observable<BaseResp> {
        return delegate.confirmDeviceWarning(params)
    }
}
