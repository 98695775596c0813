/*
 * Declares the Retrofit calls for inspection management: a paged task list filtered by query
 * parameters, a POST that sends an InspectionExecutorSomeSubmitBean as the request body, and a
 * fetch of the executor list.
 */
package com.braberel.manager.ui.inspection.api

import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.bean.SimpleListResp
import cn.com.uama.retrofitmanager.bean.SimplePagedListResp
import com.braberel.manager.ui.inspection.bean.InspectionExecutorSomeSubmitBean
import com.braberel.manager.ui.inspection.bean.InspectionLogBean
import com.braberel.manager.ui.inspection.bean.InspectionPatrolExecutorBean
import com.braberel.manager.uitls.UrlConstant
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 巡查管理接口
 */
interface InspectionService {

    /** 巡查任务分页列表：status、curPage、pageSize */
    @GET(UrlConstant.Inspection.TO_INSPECT_LIST)
    fun getInspectList(@QueryMap params: Map<String, String>): Observable<SimplePagedListResp<InspectionLogBean>>

    @POST(UrlConstant.Inspection.ASSIGN_TASKS_SOME)
    fun assignTasks(@Body param: InspectionExecutorSomeSubmitBean): Observable<BaseResp>

    @get:GET(UrlConstant.Inspection.GET_EXECUTOR_LIST)
    val executorList: Observable<SimpleListResp<InspectionPatrolExecutorBean>>
}
