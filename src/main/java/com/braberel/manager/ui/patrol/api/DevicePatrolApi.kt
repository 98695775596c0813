/*
 * Reaches the patrol endpoints through a singleton that implements PatrolService itself and
 * forwards every call unchanged to a Retrofit-generated PatrolService. The list, type group,
 * feedback and detail requests return Calls, which the caller must enqueue or execute. The offline
 * list, executor list and assignment requests return RxJava Observables, which run only once they
 * are subscribed.
 */
package com.braberel.manager.ui.patrol.api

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

import io.reactivex.Observable

import retrofit2.Call

object DevicePatrolApi:PatrolService {
    /**
     * Built on the first call to any method via targetRetrofit(). Kotlin's default lazy is
     * synchronized, so concurrent first calls share one instance.
     */
    private val apiServiceInstance: PatrolService by lazy { targetRetrofit().create(PatrolService::class.java) }

    override fun getPatrolList(params: Map<String, Any>): Call<SimplePagedListResp<PatrolBean>> {
        return apiServiceInstance.getPatrolList(params)

    }

    override fun getPatrolNonNetList(
        lastModifiedTime: String,
        curPage: Int,
        pageSize: Int
    ): Observable<SimpleResp<NonNetDbBean<PatrolBean>>> {
        return apiServiceInstance.getPatrolNonNetList(lastModifiedTime, curPage, pageSize)
    }

    override fun getPatrolTypeGroup(): Call<SimpleResp<PatrolTypeGroupBean>> {
        return apiServiceInstance.getPatrolTypeGroup()
    }

    override fun patrolFeedback(params: Map<String, String>): Call<SimpleResp<Boolean>> {
        return apiServiceInstance.patrolFeedback(params)
    }

    override fun getPatrolDetail(deviceId: String, patrolId: String): Call<SimpleResp<PatrolDetailBean>> {
        return apiServiceInstance.getPatrolDetail(deviceId, patrolId)
    }

    override fun getExecutorList(): Observable<SimpleListResp<DevicePatrolExecutorBean>> {
        return apiServiceInstance.getExecutorList()
    }

    /**
     * Assignment comes in two forms: this one sends a DevicePatrolAssignExecutorBean, and the one
     * below sends a ChooseAllExecutorBean. Both return a plain BaseResp.
     */
    override fun assignTasks(param: DevicePatrolAssignExecutorBean): Observable<BaseResp> {
        return apiServiceInstance.assignTasks(param)
    }

    override fun assignAllTasks(param: ChooseAllExecutorBean): Observable<BaseResp> {
        return apiServiceInstance.assignAllTasks(param)
    }
}
