/*
 * Stores in shared preferences whether uploading the push registration id succeeded.
 */
package com.braberel.manager.ui.home

import cn.com.uama.retrofitmanager.SimpleRetrofitCallback
import cn.com.uama.retrofitmanager.bean.SimpleResp
import com.braberel.manager.app.LMManagerSharePref
import retrofit2.Call

/**
 * 极光注册 id 上报结果：记下是否成功，没成功下次进首页再报
 */
class JpushRegistrationCallback : SimpleRetrofitCallback<SimpleResp<Boolean>>() {

    override fun onSuccess(call: Call<SimpleResp<Boolean>>, resp: SimpleResp<Boolean>?) {
        // Only a response whose data is exactly true counts. A null response, null data or false
        // all store false.
        LMManagerSharePref.putJPushIdResult(resp?.data == true)
    }

    override fun onError(call: Call<SimpleResp<Boolean>>, errorCode: String, msg: String?) {
        LMManagerSharePref.putJPushIdResult(false)
    }
}
