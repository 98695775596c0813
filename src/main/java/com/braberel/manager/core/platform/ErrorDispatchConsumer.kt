/*
 * Routes failed and intercepted responses from the request error consumer into two separate
 * LiveData holders, so observers can react to each kind on its own.
 */
package com.braberel.manager.core.platform

import androidx.lifecycle.MutableLiveData

import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.rx.ErrorConsumer

/**
 * 把错误结果和被拦截结果分别写入对应的 LiveData；LiveData 为空时忽略。
 */
class ErrorDispatchConsumer(
    private val errorData: MutableLiveData<BaseResp>?,
    private val interceptedData: MutableLiveData<BaseResp>?
) : ErrorConsumer() {

    /**
     * Assigning value posts synchronously and must happen on the main thread; a null holder drops
     * the result.
     */
    override fun onError(result: BaseResp) {
        errorData?.value = result
    }

    override fun onIntercepted(result: BaseResp) {
        interceptedData?.value = result
    }
}
