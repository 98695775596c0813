/*
 * Use case that asks for a verification code, passing the phone number and the code type from a
 * RequestBean to the repository.
 */
package com.braberel.manager.ui.findpsd.usercase

import cn.com.uama.retrofitmanager.bean.SimpleResp
import com.braberel.manager.core.interactor.UseCase
import com.braberel.manager.ui.findpsd.bean.RequestBean
import com.braberel.manager.ui.findpsd.repository.FindPassWordRepository
import io.reactivex.Observable
import javax.inject.Inject

class GetCode @Inject constructor(private val findPassWordRepository: FindPassWordRepository)
    : UseCase<SimpleResp<Boolean>, RequestBean>() {

    /**
     * Builds the request Observable only; nothing is sent until it is subscribed.
     */
    override fun run(params: RequestBean): Observable<SimpleResp<Boolean>> {
        return findPassWordRepository.getCode(params.phone, params.type)
    }
}
