package com.braberel.manager.ui.home.workbench.viewmodel

import androidx.lifecycle.MutableLiveData
import com.braberel.manager.core.interactor.UseCase
import com.braberel.manager.core.platform.BaseViewModel
import com.braberel.manager.core.util.SpecificPermissionManager
import com.braberel.manager.core.util.ToUploadManager
import com.braberel.manager.core.util.UserInfoManager
import com.braberel.manager.model.entity.MainModelEntity
import com.braberel.manager.ui.allapps.bean.AllAppsBean
import com.braberel.manager.ui.home.workbench.bean.WorkbenchCommonAuth
import com.braberel.manager.ui.home.workbench.bean.WorkbenchRefreshData
import com.braberel.manager.ui.home.workbench.bean.WorkbenchTask
import com.braberel.manager.ui.home.workbench.bean.WorkbenchUserInfo
import com.braberel.manager.ui.home.workbench.usecase.GetApplications
import com.braberel.manager.ui.home.workbench.usecase.GetCommonAuth
import com.braberel.manager.ui.home.workbench.usecase.GetFinishedTaskCount
import com.braberel.manager.ui.home.workbench.usecase.GetNoticeCount
import com.braberel.manager.ui.home.workbench.usecase.GetTasks
import com.braberel.manager.ui.home.workbench.usecase.GetUserInfo
import com.braberel.manager.ui.home.workbench.util.CommonAuthManager
import com.braberel.manager.ui.search.bean.SearchKindBean
import com.braberel.manager.uitls.ModelPermissionUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class WorkbenchViewModel @Inject constructor(

        private val getUserInfo: GetUserInfo,
        private val getNoticeCount: GetNoticeCount,
        private val getApplications: GetApplications,
        private val getCommonAuth: GetCommonAuth,
        private val getTasks: GetTasks,
        private val getFinishedTaskCount: GetFinishedTaskCount

) : BaseViewModel() {
    /**
     * These private LiveData fields are not exposed to the view; they hold the last successful
     * result of each stream so that a later failure can fall back to it.
     */
    private val userInfo = MutableLiveData<WorkbenchUserInfo>()

    val noticeCount = MutableLiveData<Int>()

    val applications = MutableLiveData<AllAppsBean>()

    private val commonAuth = MutableLiveData<WorkbenchCommonAuth>()

    private val todoTasks = MutableLiveData<List<WorkbenchTask>>()

    private val planTasks = MutableLiveData<List<WorkbenchTask>>()

    val refreshData = MutableLiveData<WorkbenchRefreshData>()

    val finishedTaskCount = MutableLiveData<Int>()

    val toUploadCount = MutableLiveData<Int>()

    private fun getUserInfo(): Observable<WorkbenchUserInfo> {
        // UserInfoManager is updated only for real results: the error fallback is emitted after
        // doOnNext, so it is neither saved nor written back to userInfo.
        return getUserInfo.execute(UseCase.None())
                .doOnNext {
                    UserInfoManager.saveUserInfo(it)
                    userInfo.value = it
                }
                .doOnError(handleError())
                .onErrorReturn { userInfo.value ?: WorkbenchUserInfo.NOTHING }
    }

    fun fetchNoticeCount(): Disposable {
        // No handleError is attached here; a failed request keeps the previous count, or 0 on the
        // first call.
        return getNoticeCount.execute(UseCase.None())
                .map { it.unreadCount.toInt() }
                .onErrorReturn {
                    noticeCount.value ?: 0
                }
                .subscribe {
                    noticeCount.value = it
                }
    }

    fun fetchApplications(): Disposable {
        // Because onErrorReturn sits before subscribe, a failure still reaches the subscriber, so
        // updateModelCodes also runs on the cached or NOTHING bean.
        return getApplications.execute(UseCase.None())
                .doOnError(handleError())
                .onErrorReturn { applications.value ?: AllAppsBean.NOTHING }
                .subscribe {
                    updateModelCodes(it.allApplication)
                    applications.value = it
                }
    }

    private fun updateModelCodes(allApps: List<AllAppsBean.AllApplicationBean>) {
        // Flattens every application's moduleList into one list. For example, two applications
        // with 3 and 2 modules give 5 entries, and all of them go to ModelPermissionUtils before
        // the per-code dispatch.
        val models = ArrayList<MainModelEntity>()
        allApps.forEach {
            models.addAll(it.moduleList)
        }
        ModelPermissionUtils.updateModels(models)
        // 各模块内的操作权限（分配、关单…）随模块的 items 下发
        models.forEach {
            // Codes that match no branch are skipped, since this when has no else. A code
            // appearing in two modules triggers its update call twice, in list order.
            when (it.code) {
                SearchKindBean.CODE_SERVICE_ORDER -> SpecificPermissionManager.updateServiceOrderPermissions(it.items)
                SearchKindBean.CODE_BUSINESS_ORDER -> SpecificPermissionManager.updateBusinessOrderPermissions(it.items)
                SearchKindBean.CODE_OWNER -> SpecificPermissionManager.updateOwnersInquiryPermissions(it.items)
                CODE_METER_READING -> SpecificPermissionManager.updateMeterReadingPermissions(it.items)
                CODE_DEVICE_PATROL -> SpecificPermissionManager.updateDevicePatrolPermissions(it.items)
                CODE_DEVICE_MAINT -> SpecificPermissionManager.updateDeviceMaintPermissions(it.items)
                CODE_INSPECTION -> SpecificPermissionManager.updateInspectionPermissions(it.items)
            }
        }
    }

    private fun getCommonAuth(): Observable<WorkbenchCommonAuth> {
        // CommonAuthManager is updated only for fetched values; the fallback skips it, as with
        // user info.
        return getCommonAuth.execute(UseCase.None())
                .doOnNext {
                    CommonAuthManager.update(it)
                    commonAuth.value = it
                }
                .doOnError(handleError())
                .onErrorReturn {
                    commonAuth.value ?: WorkbenchCommonAuth.NOTHING
                }
    }

    private fun getTodoTasks(): Observable<List<WorkbenchTask>> {
        return getTasks.execute(GetTasks.Params(TASK_TYPE_TODO))
                .doOnNext {
                    todoTasks.value = it
                }
                .doOnError(handleError())
                .onErrorReturn {
                    todoTasks.value ?: emptyList()
                }
    }

    private fun getPlanTasks(): Observable<List<WorkbenchTask>> {
        return getTasks.execute(GetTasks.Params(TASK_TYPE_PLAN))
                .doOnNext {
                    planTasks.value = it
                }
                .doOnError(handleError())
                .onErrorReturn {
                    planTasks.value ?: emptyList()
                }
    }

    /**
     * This does not return the Disposable, so the caller cannot cancel it.
     */
    fun fetchFinishedTaskCount() {
        getFinishedTaskCount.execute(UseCase.None())
                .map { it.finishCount }
                .doOnError(handleError())
                .onErrorReturn { finishedTaskCount.value ?: 0 }
                .subscribe {
                    finishedTaskCount.value = it
                }
    }

    fun fetchRefreshData() {
        Observable.zip(
                Observable.zip(
                        Observable.zip(
                                getTodoTasks(),
                                getPlanTasks(),
                                BiFunction<List<WorkbenchTask>, List<WorkbenchTask>, WorkbenchRefreshData> { todos, plans ->
                                    val refreshData = WorkbenchRefreshData()
                                    refreshData.todos = todos
                                    refreshData.plans = plans
                                    refreshData
                                }),
                        getUserInfo(),
                        BiFunction { data: WorkbenchRefreshData, info: WorkbenchUserInfo ->
                            data.userInfo = info
                            data
                        }),
                getCommonAuth(),
                BiFunction { data: WorkbenchRefreshData, auth: WorkbenchCommonAuth ->
                    data.commonAuth = auth
                    data
                }
        )
                .subscribe {
                    refreshData.value = it
                }
    }

    fun fetchToUploadCount() {
        // Reads the count synchronously from ToUploadManager, with no request involved.
        toUploadCount.value = ToUploadManager.count()
    }

    companion object {
        private const val TASK_TYPE_TODO = "1"

        private const val TASK_TYPE_PLAN = "2"

        /** 抄表、设备巡检、设备保养、外墙巡检（业主查询、服务工单、授权订单用 SearchKindBean 的码） */
        private const val CODE_METER_READING = "3701004"
        private const val CODE_DEVICE_PATROL = "3701005"
        private const val CODE_DEVICE_MAINT = "3701006"
        private const val CODE_INSPECTION = "3701007"
    }
}
