/*
 * Runs GetAppVersion in two modes and publishes each result to its own LiveData: the initiative
 * check reports errors, the passive check drops them.
 */
package com.braberel.manager.core.main.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.com.uama.retrofitmanager.bean.BaseResp

import com.braberel.manager.core.interactor.UseCase
import com.braberel.manager.core.main.usecase.GetAppVersion
import com.braberel.manager.core.platform.BaseViewModel
import com.braberel.manager.core.util.AppVersion

import javax.inject.Inject

class AppVersionViewModel @Inject constructor(private val getAppVersion: GetAppVersion) :
        BaseViewModel() {

    val initiativeAppVersion = MutableLiveData<AppVersion>()
    val initiativeAppVersionError = MutableLiveData<BaseResp>()
    val passiveAppVersion = MutableLiveData<AppVersion>()

    /**
     * Failures go through handleError into initiativeAppVersionError; the subscribe result is
     * returned to the caller.
     */
    fun checkVersionInitiatively() = getAppVersion.execute(UseCase.None()).subscribe(
            {
                initiativeAppVersion.value = it
            },
            handleError(initiativeAppVersionError)
    )

    /**
     * The empty error lambda drops failures, so passiveAppVersion simply stays unchanged.
     */
    fun checkVersionPassively() = getAppVersion.execute(UseCase.None()).subscribe(
            {
                passiveAppVersion.value = it
            },
            { }
    )

}
