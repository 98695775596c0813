/*
 * Wraps a Retrofit-generated FindPassWordApi behind the same interface, so it can be injected as a
 * scoped singleton. Each override delegates straight to the generated client with its arguments in
 * the same order.
 */
package com.braberel.manager.ui.findpsd.repository

import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.bean.SimpleResp
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FindPassWordService @Inject constructor() : FindPassWordApi {
    /**
     * RetrofitManager.createService runs on the first call to any of the methods below, not when
     * the service is injected, and its result is reused afterwards.
     */
    private val findPassWordApi: FindPassWordApi by lazy { RetrofitManager.createService(FindPassWordApi::class.java) }

    override fun submission(phoneNum: String, newPwd: String, verCode: String): Observable<SimpleResp<Boolean>> {
        return findPassWordApi.submission(phoneNum, newPwd, verCode)
    }

    override fun getCode(phoneNum: String, type: String): Observable<SimpleResp<Boolean>> {
        return findPassWordApi.getCode(phoneNum,type)
    }

    override fun verifyCode(phoneNum: String, verCode: String): Observable<SimpleResp<Boolean>> {
        return findPassWordApi.verifyCode(phoneNum, verCode)
    }
}
