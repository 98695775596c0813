/*
 * Routes every WorkbenchApi call to one WorkbenchApi instance obtained from createWorkbenchApi().
 * Because the class is a @Singleton, the injector shares one service, so that instance is built
 * once, on the first method call, and then reused. Its methods only forward the calls and return
 * the raw SimpleResp or SimpleListResp responses, which the repository then unwraps.
 */
package com.braberel.manager.ui.home.workbench.repository

import cn.com.uama.retrofitmanager.bean.SimpleListResp
import cn.com.uama.retrofitmanager.bean.SimpleResp
import com.braberel.manager.ui.allapps.bean.AllAppsBean
import com.braberel.manager.ui.home.workbench.bean.WorkbenchCommonAuth
import com.braberel.manager.ui.home.workbench.bean.WorkbenchFinishedTaskCount
import com.braberel.manager.ui.home.workbench.bean.WorkbenchNoticeCount
import com.braberel.manager.ui.home.workbench.bean.WorkbenchTask
import com.braberel.manager.ui.home.workbench.bean.WorkbenchUserInfo
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WorkbenchService @Inject constructor() : WorkbenchApi {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create a single
     * instance.
     */
    private val workbenchApi: WorkbenchApi by lazy { createWorkbenchApi() }
    override fun getUserInfo(): Observable<SimpleResp<WorkbenchUserInfo>> = workbenchApi.getUserInfo()

    override fun getNoticeCount(): Observable<SimpleResp<WorkbenchNoticeCount>> = workbenchApi.getNoticeCount()

    override fun getCommonAndAllApps(): Observable<SimpleResp<AllAppsBean>> = workbenchApi.getCommonAndAllApps()

    override fun getCommAuth(): Observable<SimpleResp<WorkbenchCommonAuth>> = workbenchApi.getCommAuth()

    override fun getTasks(type: String): Observable<SimpleListResp<WorkbenchTask>> = workbenchApi.getTasks(type)

    override fun getFinishedTaskCount(): Observable<SimpleResp<WorkbenchFinishedTaskCount>> = workbenchApi.getFinishedTaskCount()

}
