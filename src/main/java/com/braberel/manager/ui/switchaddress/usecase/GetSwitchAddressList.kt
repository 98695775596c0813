/*
 * A use case that loads the address list for one numeric address type by asking
 * SwitchAddressRepository for it.
 */
package com.braberel.manager.ui.switchaddress.usecase

import com.braberel.manager.core.interactor.UseCase
import com.braberel.manager.ui.switchaddress.bean.SwitchAddressItem
import com.braberel.manager.ui.switchaddress.repository.SwitchAddressRepository

import io.reactivex.Observable

import javax.inject.Inject

class GetSwitchAddressList @Inject constructor(private val switchAddressRepository: SwitchAddressRepository)
    : UseCase<List<SwitchAddressItem>, GetSwitchAddressList.Params>() {

    data class Params(val type: Int)

    override fun run(params: Params): Observable<List<SwitchAddressItem>> {
        /**
         * The Int type is sent as its decimal string, so Params(2) asks the repository for type
         * "2".
         */
        return switchAddressRepository.getAddressList(params.type.toString())
    }
}
