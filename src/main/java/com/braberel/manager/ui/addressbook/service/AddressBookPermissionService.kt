/*
 * Retrofit GET for the address books the user may view, parsed into AddressBookPermission; the
 * path comes from UrlConstant.
 */
package com.braberel.manager.ui.addressbook.service

import cn.com.uama.retrofitmanager.bean.SimpleResp
import com.braberel.manager.ui.addressbook.bean.AddressBookPermission
import com.braberel.manager.uitls.UrlConstant
import retrofit2.Call
import retrofit2.http.GET

interface AddressBookPermissionService {

    @GET(UrlConstant.AddressBookUrl.ADDRESS_BOOK_PERMISSION)
    fun getPermission(): Call<SimpleResp<AddressBookPermission>>
}
