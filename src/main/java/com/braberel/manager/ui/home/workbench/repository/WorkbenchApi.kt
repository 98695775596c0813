/*
 * Retrofit declarations for the workbench. WorkbenchApi exposes the tab's data requests as RxJava
 * Observables, and createWorkbenchApi builds it through RetrofitManager. The indicator cards are
 * on a separate interface that returns a Call, which WorkbenchFragment enqueues itself.
 */
package com.braberel.manager.ui.home.workbench.repository

import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.bean.SimpleListResp
import cn.com.uama.retrofitmanager.bean.SimpleResp
import com.braberel.manager.ui.allapps.bean.AllAppsBean
import com.braberel.manager.ui.home.workbench.bean.WorkBenchCard
import com.braberel.manager.ui.home.workbench.bean.WorkbenchCommonAuth
import com.braberel.manager.ui.home.workbench.bean.WorkbenchFinishedTaskCount
import com.braberel.manager.ui.home.workbench.bean.WorkbenchNoticeCount
import com.braberel.manager.ui.home.workbench.bean.WorkbenchTask
import com.braberel.manager.ui.home.workbench.bean.WorkbenchUserInfo
import com.braberel.manager.uitls.UrlConstant
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 工作台接口
 */
interface WorkbenchApi {
    @GET("butler/user/getUserInfo")
    fun getUserInfo(): Observable<SimpleResp<WorkbenchUserInfo>>

    @GET("notice/unreadCount")
    fun getNoticeCount(): Observable<SimpleResp<WorkbenchNoticeCount>>

    @GET(UrlConstant.AllApps.GET_ALL_APPS)
    fun getCommonAndAllApps(): Observable<SimpleResp<AllAppsBean>>

    @GET("butler/user/commonAuth")
    fun getCommAuth(): Observable<SimpleResp<WorkbenchCommonAuth>>

    /** type: 1 待办，2 计划 */
    @GET("butler/workbench/tasks")
    fun getTasks(@Query("type") type: String): Observable<SimpleListResp<WorkbenchTask>>

    @GET("butler/workbench/finishCount")
    fun getFinishedTaskCount(): Observable<SimpleResp<WorkbenchFinishedTaskCount>>
}

fun createWorkbenchApi(): WorkbenchApi = RetrofitManager.createService(WorkbenchApi::class.java)

/**
 * 工作台指标卡
 */
interface WorkbenchCardApi {
    @GET("butler/workbench/indicationCard")
    fun getCards(): Call<SimpleResp<WorkBenchCard>>
}
