/*
 * Wraps the detail lookup as a UseCase, and run forwards the id to the repository, which sends it
 * as the warningInfoId query parameter.
 */
package com.braberel.manager.ui.devicewarning.usecase

import com.braberel.manager.core.interactor.UseCase
import com.braberel.manager.ui.devicewarning.bean.DeviceWarningDetail
import com.braberel.manager.ui.devicewarning.repository.DeviceWarningRepository

import io.reactivex.Observable

import javax.inject.Inject

class GetDeviceWarningDetail @Inject constructor(private val repository: DeviceWarningRepository) : UseCase<DeviceWarningDetail, GetDeviceWarningDetail.Params>() {

    override fun run(params: Params): Observable<DeviceWarningDetail> {
        return repository.getWarningDetail(params.id);
    }

    /**
     * The warningInfoId of the warning to load.
     */
    class Params(val id: String)
}
