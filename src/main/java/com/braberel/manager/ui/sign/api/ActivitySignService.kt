package com.braberel.manager.ui.sign.api

import cn.com.uama.retrofitmanager.bean.SimpleListResp
import cn.com.uama.retrofitmanager.bean.SimplePagedListResp
import cn.com.uama.retrofitmanager.bean.SimpleResp
import com.braberel.manager.ui.sign.bean.ActivityBean
import com.braberel.manager.ui.sign.bean.ActivitySortBean
import com.braberel.manager.uitls.UrlConstant
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 活动签到
 */
interface ActivitySignService {

    /** 签到列表：activityId、joinUserName 筛选，curPage、pageSize 分页 */
    @GET(UrlConstant.NewEventCheckIn.CHECK_IN_LIST)
    fun signList(@QueryMap params: MutableMap<String, Any>): Observable<SimplePagedListResp<ActivityBean>>

    /** 可筛选的活动 */
    @GET(UrlConstant.HotActivities.LEADER_ACTIVE_TYPE_LIST)
    fun getSortList(): Observable<SimpleListResp<ActivitySortBean>>

    /** 报名码对应的签到详情 */
    @GET(UrlConstant.NewEventCheckIn.GET_INFO_BY_CODE)
    fun getSignInfo(@Query("joinCode") joinCode: String): Observable<SimpleResp<ActivityBean>>

    /** 按报名码签到 */
    @FormUrlEncoded
    @POST(UrlConstant.NewEventCheckIn.CHECK_IN)
    fun signIn(@Field("joinCode") joinCode: String): Observable<SimpleResp<ActivityBean>>
}
