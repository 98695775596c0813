/*
 * Declares the Retrofit calls for maintenance orders, with paths from UrlConstant.MaintUrl. The
 * offline list is fetched page by page after lastModifiedTime. The detail call fills the maintId
 * path segment, and feedback posts form fields. Assignment sends DeviceMaintAssignExecutorBean as
 * the body, and the executor list is a property whose getter makes the GET call.
 */
package com.braberel.manager.ui.maintain.api

import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.bean.SimpleListResp
import cn.com.uama.retrofitmanager.bean.SimpleResp
import com.braberel.manager.model.bean.NonNetDbBean
import com.braberel.manager.ui.maintain.bean.DeviceMaintAssignExecutorBean
import com.braberel.manager.ui.maintain.bean.DeviceMaintExecutorBean
import com.braberel.manager.ui.maintain.bean.MaintBean
import com.braberel.manager.uitls.UrlConstant
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 设备保养接口
 */
interface MaintService {

    /** 上次更新时间之后变化的保养单（离线保存） */
    @GET(UrlConstant.MaintUrl.GET_MAINT_LIST)
    fun getMaintNonNetList(@Query("lastModifiedTime") lastModifiedTime: String,
                           @Query("curPage") curPage: Int,
                           @Query("pageSize") pageSize: Int): Observable<SimpleResp<NonNetDbBean<MaintBean>>>

    @GET(UrlConstant.MaintUrl.GET_MAINT_DETAIL)
    fun getMaintDetail(@Path("maintId") maintId: String): Observable<SimpleResp<MaintBean>>

    /** 提交保养结果：maintId、remark */
    @FormUrlEncoded
    @POST(UrlConstant.MaintUrl.MAINT_FEED_BACK)
    fun maintFeedback(@FieldMap params: Map<String, String>): Observable<SimpleResp<MaintBean>>

    /**
     * The body is serialized by Retrofit's configured converter rather than form-encoded.
     */
    @POST(UrlConstant.MaintUrl.ASSIGN_TASKS)
    fun assignTasks(@Body param: DeviceMaintAssignExecutorBean): Observable<BaseResp>

    /**
     * Declared as a Kotlin property with the annotation on its getter; each read returns a new
     * Observable.
     */
    @get:GET(UrlConstant.MaintUrl.GET_EXECUTOR_LIST)
    val executorList: Observable<SimpleListResp<DeviceMaintExecutorBean>>
}
