/*
 * Exposes the workbench data (user info, notice and finished-task counts, apps, common
 * permissions, tasks) as RxJava Observables of plain beans. The nested Network implementation
 * forwards each call to the injected WorkbenchService and unwraps its SimpleResp or SimpleListResp
 * response through trans() or listTrans(), so callers such as the use cases never see the response
 * wrapper.
 */
package com.braberel.manager.ui.home.workbench.repository

import com.braberel.manager.core.extension.listTrans
import com.braberel.manager.core.extension.trans
import com.braberel.manager.ui.allapps.bean.AllAppsBean
import com.braberel.manager.ui.home.workbench.bean.WorkbenchCommonAuth
import com.braberel.manager.ui.home.workbench.bean.WorkbenchFinishedTaskCount
import com.braberel.manager.ui.home.workbench.bean.WorkbenchNoticeCount
import com.braberel.manager.ui.home.workbench.bean.WorkbenchTask
import com.braberel.manager.ui.home.workbench.bean.WorkbenchUserInfo
import io.reactivex.Observable
import javax.inject.Inject

interface WorkbenchRepository {
    fun getUserInfo(): Observable<WorkbenchUserInfo>
    fun getNoticeCount(): Observable<WorkbenchNoticeCount>
    fun getFinishedTaskCount(): Observable<WorkbenchFinishedTaskCount>
    fun getApps(): Observable<AllAppsBean>
    fun getCommonAuth(): Observable<WorkbenchCommonAuth>
    fun getTasks(type: String): Observable<List<WorkbenchTask>>
    /**
     * Holds no state or cache beyond the service reference, so every call returns a new Observable
     * built from the service.
     */
    class Network @Inject constructor(private val workbenchService: WorkbenchService) : WorkbenchRepository {
        override fun getUserInfo(): Observable<WorkbenchUserInfo> = workbenchService.getUserInfo().trans()

        override fun getNoticeCount() = workbenchService.getNoticeCount().trans()

        override fun getApps() = workbenchService.getCommonAndAllApps().trans()

        override fun getCommonAuth() = workbenchService.getCommAuth().trans()

        // The type argument is passed through unchanged, and listTrans turns the SimpleListResp
        // into a bare List<WorkbenchTask>.
        override fun getTasks(type: String) = workbenchService.getTasks(type).listTrans()

        override fun getFinishedTaskCount() = workbenchService.getFinishedTaskCount().trans()

    }
}
