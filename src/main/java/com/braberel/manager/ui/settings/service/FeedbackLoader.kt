/*
 * Requests the feedback list and feedback detail through Retrofit. creatFeedbackLoader must be
 * called before load or loadDetail, otherwise the lateinit service throws
 * UninitializedPropertyAccessException. Each public method passes the raw service Observable
 * through the inherited observe.
 */
package com.braberel.manager.ui.settings.service

import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.bean.SimpleListResp
import cn.com.uama.retrofitmanager.bean.SimpleResp

import com.braberel.manager.retrofit.ObjectLoader
import com.braberel.manager.ui.settings.bean.FeedBackListBean
import com.braberel.manager.ui.settings.bean.FeedbackDetailBean

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

class FeedbackLoader : ObjectLoader() {
    lateinit var feedBackService: FeedBackService
    fun creatFeedbackLoader() {
        feedBackService = RetrofitManager.createService(FeedBackService::class.java)
    }

    /**
     * The paths are relative to the base URL configured in RetrofitManager. Each argument is sent
     * as a query parameter.
     */
    interface FeedBackService {
        @GET("advice/list")
        fun load(@Query("type") type: String): Observable<SimpleListResp<FeedBackListBean>>

        @GET("advice/detail")
        fun loadDetail(@Query("adviceId") adviceId: String): Observable<SimpleResp<FeedbackDetailBean>>
    }

    /**
     * Each call builds a new request, which is only sent once something subscribes.
     */
    fun load(type: String): Observable<SimpleListResp<FeedBackListBean>> {
        return observe(feedBackService.load(type))
    }

    fun loadDetail(adviceId: String): Observable<SimpleResp<FeedbackDetailBean>> {
        return observe(feedBackService.loadDetail(adviceId))
    }
}
