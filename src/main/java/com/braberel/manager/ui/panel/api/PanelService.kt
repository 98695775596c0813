package com.braberel.manager.ui.panel.api

import cn.com.uama.retrofitmanager.bean.SimplePagedListResp
import cn.com.uama.retrofitmanager.bean.SimpleResp
import com.braberel.manager.model.bean.NonNetDbBean
import com.braberel.manager.model.bean.PanelBean
import com.braberel.manager.uitls.UrlConstant
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 抄表接口
 */
interface PanelService {

    /** 上次更新时间之后变化的待抄表项（离线保存） */
    @GET(UrlConstant.PanelUrl.GET_PANEL_LIST)
    fun getMeterNonNetList(@Query("lastModifiedTime") lastModifiedTime: String,
                           @Query("curPage") curPage: Int,
                           @Query("pageSize") pageSize: Int): Observable<SimpleResp<NonNetDbBean<PanelBean>>>

    /** 已抄表记录分页列表：curPage、pageSize、type、period、group、location / panelNum / serialNum */
    @GET(UrlConstant.PanelUrl.GET_READ_METER_LIST)
    fun getReadMeterList(@QueryMap params: Map<String, String>): Observable<SimplePagedListResp<PanelBean>>

    /** 提交读数：reading；返回更新后的抄表项 */
    @FormUrlEncoded
    @POST(UrlConstant.PanelUrl.UPDATE_METER)
    fun updateMeter(@Path("meterID") meterID: String, @FieldMap params: Map<String, String>): Observable<SimpleResp<PanelBean>>
}
