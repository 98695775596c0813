/*
 * Submits a warning confirmation through ConfirmDeviceWarning and publishes the server's BaseResp
 * in successData for the screen to observe, while failures go to the base class handleError.
 */
package com.braberel.manager.ui.devicewarning.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.com.uama.retrofitmanager.bean.BaseResp

import com.braberel.manager.core.platform.BaseViewModel
import com.braberel.manager.ui.devicewarning.usecase.ConfirmDeviceWarning

import javax.inject.Inject

class DeviceWarningConfirmViewModel @Inject constructor(private val confirmDeviceWarning: ConfirmDeviceWarning) : BaseViewModel() {

    val successData = MutableLiveData<BaseResp>()

    fun submit(params: Map<String, String>) {
        // Adding the subscription to compositeDisposable groups it with the view model's other
        // subscriptions.
        compositeDisposable.add(confirmDeviceWarning.execute(ConfirmDeviceWarning.Params(params))
                .subscribe({
                    successData.value = it
                }, handleError()))
    }
}
