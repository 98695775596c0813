/*
 * Declares the three project lookups the middle page needs, plus a Network implementation that
 * forwards each one to MiddlePageService. Service results arrive wrapped in SimpleListResp or
 * SimpleResp. listTrans and trans turn them into Observables of a plain project list or a single
 * project, which is the form the use cases consume.
 */
package com.braberel.manager.ui.middlepage.repository

import com.braberel.manager.core.extension.listTrans
import com.braberel.manager.core.extension.trans
import com.braberel.manager.ui.middlepage.bean.MiddlePageProject
import io.reactivex.Observable
import javax.inject.Inject

interface MiddlePageRepository {

    fun getProjectsForTask(type:String): Observable<List<MiddlePageProject>>

    fun getProjectsForModule(): Observable<List<MiddlePageProject>>

    fun getProjectByLocation(longitude: String, latitude: String): Observable<MiddlePageProject>

    /**
     * Gets the service by injection and holds no state of its own.
     */
    class Network @Inject constructor(private val middlePageService: MiddlePageService)
        : MiddlePageRepository {

        override fun getProjectsForTask(type:String): Observable<List<MiddlePageProject>> =
                middlePageService.getProjectsForTask(type).listTrans()

        override fun getProjectsForModule(): Observable<List<MiddlePageProject>> =
                middlePageService.getProjectsForModule().listTrans()

        override fun getProjectByLocation(longitude: String, latitude: String): Observable<MiddlePageProject> =
                middlePageService.getProjectByLocation(longitude, latitude).trans()

    }

}
