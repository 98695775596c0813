/*
 * Base for the app's ViewModels. Subclasses add their subscriptions to compositeDisposable.
 * handleError wraps the given LiveData, defaultError by default, in a new ErrorDispatchConsumer
 * with null as its second argument on each call.
 */
package com.braberel.manager.core.platform

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.com.uama.retrofitmanager.bean.BaseResp

import io.reactivex.disposables.CompositeDisposable

/**
 * 请求出错时把结果写入 LiveData（默认 defaultError）；页面销毁时结束未完成的请求。
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * Disposed once in onCleared. Anything added after that is disposed at once.
     */
    protected val compositeDisposable = CompositeDisposable()

    val defaultError = MutableLiveData<BaseResp>()

    fun handleError(errorData: MutableLiveData<BaseResp> = defaultError) = ErrorDispatchConsumer(errorData, null)

    override fun onCleared() {
        compositeDisposable.dispose()
    }
}
