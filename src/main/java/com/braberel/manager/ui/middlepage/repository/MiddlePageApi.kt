/*
 * Retrofit endpoints for choosing a project: projects per task type, projects for modules, and the
 * project found from a location. createMiddlePageApi builds the service through RetrofitManager.
 */
package com.braberel.manager.ui.middlepage.repository

import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.bean.SimpleListResp
import cn.com.uama.retrofitmanager.bean.SimpleResp
import com.braberel.manager.ui.middlepage.bean.MiddlePageProject
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 中间页（选择项目）接口
 */
interface MiddlePageApi {

    /** 有该类任务的项目及其任务数 */
    @GET("butler/middlePage/taskProjects")
    fun getProjectsForTask(@Query("type") type: String): Observable<SimpleListResp<MiddlePageProject>>

    /**
     * Takes no parameters; the server decides which projects to return.
     */
    @GET("butler/middlePage/moduleProjects")
    fun getProjectsForModule(): Observable<SimpleListResp<MiddlePageProject>>

    /** 定位所在的项目 */
    @GET("butler/middlePage/locationProject")
    fun getProjectByLocation(@Query("longitude") longitude: String, @Query("latitude") latitude: String): Observable<SimpleResp<MiddlePageProject>>
}

/**
 * Builds a new service on each call through the shared RetrofitManager setup.
 */
fun createMiddlePageApi(): MiddlePageApi = RetrofitManager.createService(MiddlePageApi::class.java)
