/*
 * Loads one warning's detail through GetDeviceWarningDetail and publishes it in detailData, while
 * errors go to the base class handleError.
 */
package com.braberel.manager.ui.devicewarning.viewmodel

import androidx.lifecycle.MutableLiveData

import com.braberel.manager.core.platform.BaseViewModel
import com.braberel.manager.ui.devicewarning.bean.DeviceWarningDetail
import com.braberel.manager.ui.devicewarning.usecase.GetDeviceWarningDetail

import javax.inject.Inject

class DeviceWarningDetailViewModel @Inject constructor(private val getDeviceWarningDetail: GetDeviceWarningDetail) : BaseViewModel() {

    val detailData = MutableLiveData<DeviceWarningDetail>()

    fun getWarningDetail(id: String) {
        // Each call starts a new request for the given id and overwrites detailData with whatever
        // result arrives.
        getDeviceWarningDetail.execute(GetDeviceWarningDetail.Params(id))
                .subscribe({
                    detailData.value = it;
                }, handleError())
    }
}
