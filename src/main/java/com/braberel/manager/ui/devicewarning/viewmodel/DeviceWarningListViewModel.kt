/*
 * Drives a paged warning list in which refresh requests page 1 and load-more requests the page
 * after curPage, both with the same optional filters. Every response passes through one
 * transformer. It records paging state, rewrites some item statuses from pending reports, and
 * delivers the page as one list on the main thread. Refresh and load-more have separate result and
 * error LiveData so the screen can tell them apart.
 */
package com.braberel.manager.ui.devicewarning.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.bean.PageResult
import cn.com.uama.retrofitmanager.bean.PagedBean

import com.braberel.manager.R
import com.braberel.manager.app.LMmanagerApplicaotion
import com.braberel.manager.core.extension.ioThread
import com.braberel.manager.core.extension.mainThread
import com.braberel.manager.core.platform.BaseViewModel
import com.braberel.manager.ui.devicewarning.bean.DeviceWarningItem
import com.braberel.manager.ui.devicewarning.usecase.GetDeviceWarningList
import com.braberel.manager.ui.report.utils.ReportHelper

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

import javax.inject.Inject

class DeviceWarningListViewModel @Inject constructor(private val getDeviceWarningList: GetDeviceWarningList) : BaseViewModel() {

    /**
     * Last page number the server reported; it stays unchanged when a response has no pageResult.
     */
    private var curPage = 1

    val refreshData = MutableLiveData<List<DeviceWarningItem>>()
    val moreData = MutableLiveData<List<DeviceWarningItem>>()
    val refreshError = MutableLiveData<BaseResp>()
    val loadMoreError = MutableLiveData<BaseResp>()
    val hasMoreData = MutableLiveData<Boolean>()

    fun getRefreshData(deviceCategory: String? = null, warningLevel: String? = null, dealStatus: String? = null) {
        // Refresh asks for page 1 whatever curPage is, and curPage is then reset from the
        // response.
        compositeDisposable.add(getDeviceWarningList.run(buildParams(1, deviceCategory, warningLevel, dealStatus))
                .compose(observableTransformer())
                .subscribe({
                    refreshData.value = it
                }, handleError(refreshError)))
    }

    fun getMoreData(deviceCategory: String? = null, warningLevel: String? = null, dealStatus: String? = null) {
        // Requests curPage + 1, so after a refresh that returned curPage 1 this asks for page 2.
        // curPage advances only when a response arrives, so repeated calls before then request the
        // same page.
        compositeDisposable.add(getDeviceWarningList.run(buildParams(curPage + 1, deviceCategory, warningLevel, dealStatus))
                .compose(observableTransformer())
                .subscribe({
                    moreData.value = it
                }, handleError(loadMoreError)))
    }

    private fun observableTransformer(): ObservableTransformer<PagedBean<DeviceWarningItem>, List<DeviceWarningItem>> {
        return ObservableTransformer {
            // Paging info is stored before the items are split out, so curPage and hasMoreData
            // update even when the page has no items.
            it.map { page ->
                dealPageInfo(page.pageResult)
                page.resultList
            }.flatMap { list ->
                Observable.fromIterable(list)
            }.subscribeOn(ioThread).map { entity ->
                // Unhandled warnings with a report still pending upload are shown as being handled by a work order
                if (entity.dealStatus == "1" && ReportHelper.hasToUploadDeviceWarningReport(entity.warningInfoId)) {
                    entity.dealStatus = "3"
                    entity.dealStatusStr = LMmanagerApplicaotion.context.getString(R.string.device_warning_deal_status_work_order_dealing)
                }
                entity
            }.toList().toObservable().observeOn(mainThread)
        }
    }

    private fun dealPageInfo(pageResult: PageResult?) {
        pageResult?.let {
            curPage = it.curPage
            hasMoreData.value = it.isHasMore
        }
    }

    private fun buildParams(curPage: Int, deviceCategory: String? = null, warningLevel: String? = null, dealStatus: String? = null): GetDeviceWarningList.Params {
        val params = mutableMapOf<String, String>()
        params["curPage"] = curPage.toString()
        // The page size is fixed, and null or empty filters are left out entirely. For example,
        // buildParams(2, "A", null, "") gives curPage=2, pageSize=20, deviceCategory=A.
        params["pageSize"] = "20"
        if (!deviceCategory.isNullOrEmpty()) {
            params["deviceCategory"] = deviceCategory!!
        }
        if (!warningLevel.isNullOrEmpty()) {
            params["warningLevel"] = warningLevel!!
        }
        if (!dealStatus.isNullOrEmpty()) {
            params["dealStatus"] = dealStatus!!
        }

        return GetDeviceWarningList.Params(params)
    }
}
