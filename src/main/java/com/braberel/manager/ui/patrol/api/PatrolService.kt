/*
 * Declares the patrol HTTP endpoints for Retrofit, with URLs taken from UrlConstant.PatrolUrl.
 * Methods returning Call are run through callbacks. Methods returning Observable are subscribed
 * through RxJava, which needs an RxJava call adapter on the Retrofit instance.
 */
package com.braberel.manager.ui.patrol.api

import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.bean.SimpleListResp
import cn.com.uama.retrofitmanager.bean.SimplePagedListResp
import cn.com.uama.retrofitmanager.bean.SimpleResp
import com.braberel.manager.model.bean.NonNetDbBean
import com.braberel.manager.ui.patrol.bean.ChooseAllExecutorBean
import com.braberel.manager.ui.patrol.bean.DevicePatrolAssignExecutorBean
import com.braberel.manager.ui.patrol.bean.DevicePatrolExecutorBean
import com.braberel.manager.ui.patrol.bean.PatrolBean
import com.braberel.manager.ui.patrol.bean.PatrolDetailBean
import com.braberel.manager.ui.patrol.bean.PatrolTypeGroupBean
import com.braberel.manager.uitls.UrlConstant
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** 设备巡检接口所在的 Retrofit */
fun targetRetrofit(): Retrofit = RetrofitManager.retrofit()

/**
 * 设备巡检接口
 */
interface PatrolService {

    /** 巡检单分页列表：timetype（1 待办，2 计划）、patrolStatus、curPage、pageSize */
    @GET(UrlConstant.PatrolUrl.GET_PATROL_LIST)
    fun getPatrolList(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Call<SimplePagedListResp<PatrolBean>>

    // Paged offline sync: the lastModifiedTime string, curPage and pageSize go into the query, and
    // the result wraps PatrolBean rows in a NonNetDbBean.
    @GET(UrlConstant.PatrolUrl.GET_PATROL_LOG_LIST)
    fun getPatrolNonNetList(@Query("lastModifiedTime") lastModifiedTime: String,
                            @Query("curPage") curPage: Int,
                            @Query("pageSize") pageSize: Int): Observable<SimpleResp<NonNetDbBean<PatrolBean>>>

    @GET(UrlConstant.PatrolUrl.GET_PATROL_TYPE_GROUP)
    fun getPatrolTypeGroup(): Call<SimpleResp<PatrolTypeGroupBean>>

    // Each map entry becomes one form field of the POST body, and the answer is a boolean.
    @FormUrlEncoded
    @POST(UrlConstant.PatrolUrl.PATROL_FEEDBACK)
    fun patrolFeedback(@FieldMap params: Map<String, String>): Call<SimpleResp<Boolean>>

    // Both values fill the {deviceId} and {patrolId} placeholders in the URL constant, which must
    // contain them or Retrofit rejects the method.
    @GET(UrlConstant.PatrolUrl.GET_PATROL_DETAIL)
    fun getPatrolDetail(@Path("deviceId") deviceId: String, @Path("patrolId") patrolId: String): Call<SimpleResp<PatrolDetailBean>>

    @GET(UrlConstant.PatrolUrl.GET_EXECUTOR_LIST)
    fun getExecutorList(): Observable<SimpleListResp<DevicePatrolExecutorBean>>

    // Assigns the listed ids to one executor; the bean becomes the request body through Retrofit's
    // converter.
    @POST(UrlConstant.PatrolUrl.ASSIGN_TASKS)
    fun assignTasks(@Body param: DevicePatrolAssignExecutorBean): Observable<BaseResp>

    @POST(UrlConstant.PatrolUrl.ASSIGN_TASKS_ALL)
    fun assignAllTasks(@Body param: ChooseAllExecutorBean): Observable<BaseResp>
}
