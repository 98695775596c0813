/*
 * Downloads meter-reading items for offline use by handing OfflineDataFetcher a page loader, which
 * takes a time string and a page number and calls getMeterNonNetList with pages of 100. Success
 * and error go to the DataFetchListener, and releaseRes cancels the running fetch.
 */
package com.braberel.manager.ui.panel.utils

import android.content.Context
import cn.com.uama.retrofitmanager.RetrofitManager
import com.braberel.manager.core.offline.OfflineDataFetcher
import com.braberel.manager.core.offline.OfflineDataType
import com.braberel.manager.model.bean.PanelBean
import com.braberel.manager.ui.panel.api.PanelService
import io.reactivex.disposables.Disposable

/**
 * 待抄表项离线缓存：从服务器取上次更新之后变化的抄表项，按页存入本地库（当前小区）
 */
class MeterOfflineHelper private constructor(private val context: Context) {

    interface DataFetchListener {
        fun onSuccess()
        fun onError()
        fun onCancel()
    }

    companion object {
        private const val PAGE_SIZE = 100

        /**
         * Each call makes a new helper, so releaseRes only stops a fetch started on the same
         * instance.
         */
        @JvmStatic
        fun getInstance(context: Context) = MeterOfflineHelper(context)
    }

    private val service by lazy { RetrofitManager.createService(PanelService::class.java) }
    private var disposable: Disposable? = null

    fun fetchDataOnline(listener: DataFetchListener) {
        // A new fetch cancels this instance's previous one, so at most one runs per helper.
        disposable?.dispose()
        disposable = OfflineDataFetcher.fetch(context, OfflineDataType.METER, PanelBean::class.java, PanelBean::setCommunityId,
                { time, page -> service.getMeterNonNetList(time, page, PAGE_SIZE) }, listener::onSuccess, listener::onError)
    }

    fun releaseRes() {
        disposable?.dispose()
        disposable = null
    }
}
