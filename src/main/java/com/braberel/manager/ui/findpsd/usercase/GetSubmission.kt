/*
 * Use case that submits a new password with the phone number and verification code, unpacking a
 * SetNewPassWordBean into the repository's getSubmission call.
 */
package com.braberel.manager.ui.findpsd.usercase

import cn.com.uama.retrofitmanager.bean.SimpleResp
import com.braberel.manager.core.interactor.UseCase
import com.braberel.manager.ui.findpsd.bean.SetNewPassWordBean
import com.braberel.manager.ui.findpsd.repository.FindPassWordRepository
import io.reactivex.Observable
import javax.inject.Inject

class GetSubmission @Inject constructor(private val findPassWordRepository: FindPassWordRepository)
    : UseCase<SimpleResp<Boolean>, SetNewPassWordBean>() {

    override fun run(params: SetNewPassWordBean): Observable<SimpleResp<Boolean>> {
        // Argument order matters: phone, new password, then code, all plain strings, so a swap
        // would still compile.
        return findPassWordRepository.getSubmission(params.phone, params.newPwd, params.verCode)
    }
}
