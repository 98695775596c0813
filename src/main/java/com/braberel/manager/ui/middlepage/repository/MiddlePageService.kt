/*
 * Exposes the MiddlePageApi calls through one injected singleton, which forwards every call to an
 * API instance built by createMiddlePageApi. Responses pass through unchanged in their
 * SimpleListResp or SimpleResp wrappers, and MiddlePageRepository.Network unwraps them.
 */
package com.braberel.manager.ui.middlepage.repository

import cn.com.uama.retrofitmanager.bean.SimpleListResp
import cn.com.uama.retrofitmanager.bean.SimpleResp
import com.braberel.manager.ui.middlepage.bean.MiddlePageProject
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MiddlePageService @Inject constructor() : MiddlePageApi {

    /**
     * Built on the first call only, so constructing the service does no setup.
     */
    private val middlePageApi by lazy { createMiddlePageApi() }

    override fun getProjectsForTask(type:String): Observable<SimpleListResp<MiddlePageProject>> =
            middlePageApi.getProjectsForTask(type)

    override fun getProjectsForModule(): Observable<SimpleListResp<MiddlePageProject>> =
            middlePageApi.getProjectsForModule()

    override fun getProjectByLocation(longitude: String, latitude: String): Observable<SimpleResp<MiddlePageProject>> =
            middlePageApi.getProjectByLocation(longitude, latitude)

}
