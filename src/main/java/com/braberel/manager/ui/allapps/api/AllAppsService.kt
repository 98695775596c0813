/*
 * Retrofit interface that posts the user's chosen frequent apps as one form field and gets back a
 * Boolean wrapped in SimpleResp.
 */
package com.braberel.manager.ui.allapps.api

import cn.com.uama.retrofitmanager.bean.SimpleResp
import com.braberel.manager.uitls.UrlConstant
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AllAppsService {

    /** 保存常用应用，codes 为按顺序、逗号分隔的应用编码 */
    @FormUrlEncoded
    @POST(UrlConstant.AllApps.SET_MY_APP)
    fun setMyApps(@Field("codes") codes: String): Call<SimpleResp<Boolean>>
}
