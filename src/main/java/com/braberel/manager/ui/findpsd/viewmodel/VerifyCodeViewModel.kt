/*
 * Checks a verification code with the server through the VerifyCode use case, publishing the
 * response to loadData and failures to error through the base class's handleError.
 */
package com.braberel.manager.ui.findpsd.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.com.uama.retrofitmanager.AdvancedRetrofitHelper
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.bean.SimpleResp
import com.braberel.manager.core.platform.BaseViewModel
import com.braberel.manager.ui.findpsd.bean.VerCodeBean
import com.braberel.manager.ui.findpsd.usercase.VerifyCode
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class VerifyCodeViewModel @Inject constructor(
        private val verifyCode: VerifyCode
) : BaseViewModel() {

    val loadData: MutableLiveData<SimpleResp<Boolean>> = MutableLiveData()
    val error: MutableLiveData<BaseResp> = MutableLiveData()

    /**
     * Calls are independent: repeated calls send repeated checks, and loadData keeps whichever
     * response is set last. The caller owns the returned Disposable.
     */
    fun verifyCode(phoneNum: String, verCode: String): Disposable {
        return verifyCode.execute(VerCodeBean(phoneNum, verCode))
                .compose(AdvancedRetrofitHelper.rxObservableTransformer(null))
                .subscribe({ loadData.value = it }, handleError(error))
    }
}
