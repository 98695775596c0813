package com.braberel.manager.ui.maintain.utils

import android.content.Context
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.rx.ErrorConsumer
import com.braberel.manager.core.db.AppDatabase
import com.braberel.manager.core.extension.baseTrans
import com.braberel.manager.core.extension.ioThread
import com.braberel.manager.core.extension.mainThread
import com.braberel.manager.core.offline.OfflineDataExtraInfoManager
import com.braberel.manager.core.offline.OfflineDataType
import com.braberel.manager.core.util.LoginInfoManager
import com.braberel.manager.ui.maintain.api.DeviceMaintApi
import com.braberel.manager.ui.maintain.bean.MaintBean
import com.braberel.manager.uitls.CustomToast
import com.raizlabs.android.dbflow.config.FlowManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * 保养单离线缓存：从服务器取上次更新之后变化的保养单，按页存入本地库（当前小区）
 */
class MaintOfflineHelper private constructor(private val context: Context) {

    interface DataFetchListener {
        fun onSuccess()
        fun onError()
        fun onCancel()
    }

    companion object {
        private const val PAGE_SIZE = 100

        @JvmStatic
        fun getInstance(context: Context) = MaintOfflineHelper(context)
    }

    private var disposable: Disposable? = null

    fun fetchDataOnline(listener: DataFetchListener) {
        disposable?.dispose()
        val communityId = LoginInfoManager.getCurrentCommunityId()
        val lastModifiedTime = OfflineDataExtraInfoManager.getLastModifiedTimeFor(OfflineDataType.MAINT)
        disposable = fetchPage(communityId, lastModifiedTime, 1)
                .observeOn(mainThread)
                .subscribe({ newModifiedTime ->
                    OfflineDataExtraInfoManager.saveLastModifiedTime(OfflineDataType.MAINT, newModifiedTime)
                    listener.onSuccess()
                }, object : ErrorConsumer() {
                    override fun onError(resp: BaseResp?) {
                        CustomToast.makeNetErrorToast(context, resp?.msg)
                        listener.onError()
                    }
                })
    }

    /** 存好这一页再取下一页；最后一页给出服务器的更新时间 */
    private fun fetchPage(communityId: String, lastModifiedTime: String, page: Int): Observable<String> {
        return DeviceMaintApi.getMaintNonNetList(lastModifiedTime, page, PAGE_SIZE)
                .baseTrans()
                .observeOn(ioThread)
                .flatMap { resp ->
                    val data = resp.data
                    val list = data.resultList ?: emptyList()
                    val adapter = FlowManager.getModelAdapter(MaintBean::class.java)
                    FlowManager.getDatabase(AppDatabase::class.java).executeTransaction { db ->
                        list.forEach {
                            it.communityId = communityId
                            adapter.save(it, db)
                        }
                    }
                    if (data.pageResult?.isHasMore == true) {
                        fetchPage(communityId, lastModifiedTime, page + 1)
                    } else {
                        Observable.just(data.lastModifiedTime ?: "")
                    }
                }
    }

    fun releaseRes() {
        disposable?.dispose()
        disposable = null
    }
}
