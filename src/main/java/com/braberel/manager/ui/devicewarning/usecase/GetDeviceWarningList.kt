/*
 * Wraps the paged list fetch as a UseCase, and run passes the parameter map straight to the
 * repository and returns a PagedBean of warning items.
 */
package com.braberel.manager.ui.devicewarning.usecase

import cn.com.uama.retrofitmanager.bean.PagedBean

import com.braberel.manager.core.interactor.UseCase
import com.braberel.manager.ui.devicewarning.bean.DeviceWarningItem
import com.braberel.manager.ui.devicewarning.repository.DeviceWarningRepository

import io.reactivex.Observable

import javax.inject.Inject

class GetDeviceWarningList @Inject constructor(private val repository: DeviceWarningRepository) : UseCase<PagedBean<DeviceWarningItem>, GetDeviceWarningList.Params>() {

    override fun run(params: Params): Observable<PagedBean<DeviceWarningItem>> {
        return repository.getWarningList(params.value)
    }

    /**
     * Query parameters such as curPage and pageSize, as built by the list view model.
     */
    class Params(val value: Map<String, String>)
}
