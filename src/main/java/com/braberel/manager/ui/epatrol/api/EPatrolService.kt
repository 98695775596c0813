package com.braberel.manager.ui.epatrol.api

import cn.com.uama.retrofitmanager.bean.SimplePagedListResp
import com.braberel.manager.ui.epatrol.bean.PatrolRouteDetailBean
import com.braberel.manager.uitls.UrlConstant
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * 电子巡更接口
 */
interface EPatrolService {

    /** 巡更轨迹分页列表：status、curPage、pageSize */
    @GET(UrlConstant.EPatrol.ROUTE_LOG_LIST)
    fun getRouteLogList(@QueryMap params: Map<String, String>): Observable<SimplePagedListResp<PatrolRouteDetailBean>>
}
