/*
 * Submits a new password for a phone number through GetSubmission and exposes the outcome as
 * LiveData: loadData receives the server response and error receives whatever handleError builds
 * from a failure.
 */
package com.braberel.manager.ui.findpsd.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.com.uama.retrofitmanager.AdvancedRetrofitHelper
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.bean.SimpleResp
import com.braberel.manager.core.platform.BaseViewModel
import com.braberel.manager.ui.findpsd.bean.SetNewPassWordBean
import com.braberel.manager.ui.findpsd.usercase.GetSubmission
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class SetNewPassWordViewModel @Inject constructor(
        private val getSubmission: GetSubmission
) : BaseViewModel() {

    val loadData: MutableLiveData<SimpleResp<Boolean>> = MutableLiveData()
    val error: MutableLiveData<BaseResp> = MutableLiveData()

    /**
     * Each call starts a separate request and returns its Disposable. Nothing here stops two
     * submissions running at once, so loadData ends up holding whichever response arrives last.
     */
    fun getSubmission(phoneNum: String, newPassWord: String, verCode: String): Disposable {
        return getSubmission.execute(SetNewPassWordBean(phoneNum, newPassWord, verCode))
                .compose(AdvancedRetrofitHelper.rxObservableTransformer(null))
                .subscribe({ loadData.value = it }, handleError(error))

    }

}
