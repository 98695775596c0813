/*
 * Retrofit GET for the current splash advert at a fixed path, sized by the size query.
 */
package com.braberel.manager.ui.advpage

import cn.com.uama.retrofitmanager.bean.SimpleResp
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface AdvServer {

    /** 当前的开机广告；size 为屏幕像素 "宽,高" */
    @GET("butler/main/getAdvert")
    fun getAdv(@Query("size") size: String): Call<SimpleResp<AdvBean>>
}
