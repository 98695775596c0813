/*
 * Fetches switch-address lists by type; the Network implementation asks SwitchAddressService for
 * the raw list response and converts it with listTrans into a stream of plain item lists.
 */
package com.braberel.manager.ui.switchaddress.repository

import com.braberel.manager.core.extension.listTrans
import com.braberel.manager.ui.switchaddress.bean.SwitchAddressItem

import io.reactivex.Observable

import javax.inject.Inject

interface SwitchAddressRepository {

    fun getAddressList(type: String): Observable<List<SwitchAddressItem>>

    class Network @Inject constructor(private val switchAddressService: SwitchAddressService) : SwitchAddressRepository {

        override fun getAddressList(type: String): Observable<List<SwitchAddressItem>> {
            return switchAddressService.addressList(type).listTrans()
        }
    }
}
