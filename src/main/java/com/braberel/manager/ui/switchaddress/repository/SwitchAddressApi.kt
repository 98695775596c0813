/*
 * Declares the request for the address list used when switching address, plus a factory for it.
 * The type query string picks which level of address comes back.
 */
package com.braberel.manager.ui.switchaddress.repository

import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.bean.SimpleListResp
import com.braberel.manager.ui.switchaddress.bean.SwitchAddressItem
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 切换地址接口
 */
interface SwitchAddressApi {

    /** type：1 项目，2 项目组，3 分公司 */
    @GET("butler/user/switchAddressList")
    fun addressList(@Query("type") type: String): Observable<SimpleListResp<SwitchAddressItem>>
}

/**
 * Asks RetrofitManager for an implementation on every call; this function keeps no instance of its
 * own.
 */
fun createSwitchAddressApi(): SwitchAddressApi = RetrofitManager.createService(SwitchAddressApi::class.java)
