/*
 * Retrofit calls for device warnings: a paged list filtered through a free-form query map, a
 * detail lookup by warningInfoId, and a form-encoded PUT that records how a warning was dealt
 * with. Each returns an RxJava Observable, so nothing is sent until it is subscribed.
 */
package com.braberel.manager.ui.devicewarning.repository

import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.bean.SimplePagedListResp
import cn.com.uama.retrofitmanager.bean.SimpleResp

import com.braberel.manager.ui.devicewarning.bean.DeviceWarningDetail
import com.braberel.manager.ui.devicewarning.bean.DeviceWarningItem

import io.reactivex.Observable

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 设备预警接口
 */
interface DeviceWarningApi {

    /** 预警列表：curPage、pageSize，可选 deviceCategory、warningLevel、dealStatus */
    @GET("device/warning/list")
    fun getDeviceWarningList(@QueryMap params: Map<String, String>): Observable<SimplePagedListResp<DeviceWarningItem>>

    /**
     * Fetches a single warning by the same warningInfoId that the detail screen receives.
     */
    @GET("device/warning/detail")
    fun getDeviceWarningDetail(@Query("warningInfoId") warningInfoId: String): Observable<SimpleResp<DeviceWarningDetail>>

    /** 直接处理：warningInfoId、sureContent，有图片时 imageUrls */
    @FormUrlEncoded
    @PUT("device/warning")
    fun confirmDeviceWarning(@FieldMap params: Map<String, String>): Observable<BaseResp>
}
