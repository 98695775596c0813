/*
 * Wraps the confirm call as a UseCase whose run forwards the form field map to the repository and
 * returns its BaseResp stream.
 */
package com.braberel.manager.ui.devicewarning.usecase

import cn.com.uama.retrofitmanager.bean.BaseResp

import com.braberel.manager.core.interactor.UseCase
import com.braberel.manager.ui.devicewarning.repository.DeviceWarningRepository

import io.reactivex.Observable

import javax.inject.Inject

class ConfirmDeviceWarning @Inject constructor(private val repository: DeviceWarningRepository) : UseCase<BaseResp, ConfirmDeviceWarning.Params>() {

    override fun run(params: Params): Observable<BaseResp> {
        return repository.confirmWarning(params.value)
    }

    /**
     * Field names and values sent as form fields of the PUT request.
     */
    class Params(val value: Map<String, String>)
}
