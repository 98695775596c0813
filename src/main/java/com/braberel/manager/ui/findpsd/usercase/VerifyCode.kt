/*
 * Use case that checks a verification code for a phone number by passing both fields of a
 * VerCodeBean to the repository.
 */
package com.braberel.manager.ui.findpsd.usercase

import cn.com.uama.retrofitmanager.bean.SimpleResp
import com.braberel.manager.core.interactor.UseCase
import com.braberel.manager.ui.findpsd.bean.VerCodeBean
import com.braberel.manager.ui.findpsd.repository.FindPassWordRepository
import io.reactivex.Observable
import javax.inject.Inject

class VerifyCode @Inject constructor(private val findPassWordRepository: FindPassWordRepository)
    : UseCase<SimpleResp<Boolean>, VerCodeBean>() {

    override fun run(params: VerCodeBean): Observable<SimpleResp<Boolean>> {
        // Returns the Observable unsubscribed; the server check happens only when a subscriber
        // attaches.
        return findPassWordRepository.verifyCode(params.phone, params.verCode)
    }
}
