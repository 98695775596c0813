/*
 * Starts and cancels the download of maintenance orders into local storage for offline use. All of
 * the work is done by OfflineDataFetcher, which gets the bean class, the community setter and a
 * paged request. At most one fetch is held at a time, in a single Disposable.
 */
package com.braberel.manager.ui.maintain.utils

import android.content.Context
import com.braberel.manager.core.offline.OfflineDataFetcher
import com.braberel.manager.core.offline.OfflineDataType
import com.braberel.manager.ui.maintain.api.DeviceMaintApi
import com.braberel.manager.ui.maintain.bean.MaintBean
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

        /**
         * Builds a new helper on every call, so nothing is shared between callers and each caller
         * must release its own fetch.
         */
        @JvmStatic
        fun getInstance(context: Context) = MaintOfflineHelper(context)
    }

    private var disposable: Disposable? = null

    fun fetchDataOnline(listener: DataFetchListener) {
        // Cancels a fetch that is still running, so only the latest call reports to its listener.
        disposable?.dispose()
        disposable = OfflineDataFetcher.fetch(context, OfflineDataType.MAINT, MaintBean::class.java, MaintBean::setCommunityId,
                { time, page -> DeviceMaintApi.getMaintNonNetList(time, page, PAGE_SIZE) }, listener::onSuccess, listener::onError)
    }

    fun releaseRes() {
        disposable?.dispose()
        disposable = null
    }
}
