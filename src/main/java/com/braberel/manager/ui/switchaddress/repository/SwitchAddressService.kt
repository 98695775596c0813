/*
 * A singleton that implements SwitchAddressApi by passing each call on to an API instance built by
 * createSwitchAddressApi.
 */
package com.braberel.manager.ui.switchaddress.repository

import cn.com.uama.retrofitmanager.bean.SimpleListResp

import com.braberel.manager.ui.switchaddress.bean.SwitchAddressItem

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SwitchAddressService @Inject constructor() : SwitchAddressApi {

    /**
     * The API object is created lazily on the first addressList call and then reused.
     */
    private val switchAddressApi: SwitchAddressApi by lazy {
        createSwitchAddressApi()
    }

    override fun addressList(type: String): Observable<SimpleListResp<SwitchAddressItem>> {
        return switchAddressApi.addressList(type)
    }
}
