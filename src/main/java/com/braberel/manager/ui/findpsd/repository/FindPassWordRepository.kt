/*
 * Defines the password-recovery data operations as an interface and supplies one implementation,
 * NetWork, which forwards each call unchanged to FindPassWordService. Each method returns the
 * service's Observable as is, so no request is sent until a caller subscribes. getSubmission maps
 * onto the service's submission call, while the other two keep their names.
 */
package com.braberel.manager.ui.findpsd.repository

import cn.com.uama.retrofitmanager.bean.SimpleResp
import io.reactivex.Observable
import javax.inject.Inject

interface FindPassWordRepository {

    fun verifyCode(phoneNum: String, verCode: String)
            : Observable<SimpleResp<Boolean>>

    fun getSubmission(phoneNum: String, newPwd: String, verCode: String)
            : Observable<SimpleResp<Boolean>>

    fun getCode(phoneNum: String, type: String)
            : Observable<SimpleResp<Boolean>>

    /**
     * Receives the service by constructor injection, so this class holds no state of its own
     * beyond that reference.
     */
    class NetWork @Inject constructor(
        private val findPassWordService: FindPassWordService
    ) : FindPassWordRepository {

        override fun verifyCode(phoneNum: String, verCode: String): Observable<SimpleResp<Boolean>> {
            return findPassWordService.verifyCode(phoneNum, verCode)
        }

        override fun getSubmission(phoneNum: String, newPwd: String, verCode: String): Observable<SimpleResp<Boolean>> {
            return findPassWordService.submission(phoneNum, newPwd, verCode)
        }

        override fun getCode(phoneNum: String, type: String): Observable<SimpleResp<Boolean>> {
            return findPassWordService.getCode(phoneNum, type)
        }

    }
}
