/*
 * Drives the request for a password-recovery code: getCode runs the GetCode use case, applies the
 * retrofit helper's transformer, and posts the response to codeData or the failure to getCodeError
 * for the screen to observe.
 */
package com.braberel.manager.ui.findpsd.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.com.uama.retrofitmanager.AdvancedRetrofitHelper
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.bean.SimpleResp
import com.braberel.manager.core.platform.BaseViewModel
import com.braberel.manager.ui.findpsd.bean.RequestBean
import com.braberel.manager.ui.findpsd.usercase.GetCode
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class FindPassWordViewModel @Inject constructor(
        private val getCode: GetCode
) : BaseViewModel() {

    val codeData: MutableLiveData<SimpleResp<Boolean>> = MutableLiveData()
    val getCodeError: MutableLiveData<BaseResp> = MutableLiveData()

    /**
     * The code type is always "1" here. The returned Disposable is not stored in this class, so
     * disposing it is left to the caller.
     */
    fun getCode(phoneNum: String): Disposable {
        return getCode.execute(RequestBean(phoneNum, "1"))
                .compose(AdvancedRetrofitHelper.rxObservableTransformer(null))
                .subscribe({
                    // LiveData.setValue must run on the main thread, so the transformer applied
                    // above has to deliver results there.
                    codeData.value = it
                }, handleError(getCodeError))
    }
}
