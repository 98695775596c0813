/*
 * Retrofit endpoints for notices: a paged list, marking a notice as read, and the detail of one
 * notice. The list and detail calls use query maps; the read call posts form fields.
 */
package com.braberel.manager.ui.notification.api

import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.bean.SimplePagedListResp
import cn.com.uama.retrofitmanager.bean.SimpleResp
import com.braberel.manager.ui.notification.bean.NoticeItemBean
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 通知：分页列表（noticeType 为 true 时只看未读）、标为已读、详情
 */
interface NoticeApiService {

    @GET("notice/list")
    fun getNoticeList(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<SimplePagedListResp<NoticeItemBean>>

    @FormUrlEncoded
    @POST("notice/read")
    fun readNotice(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResp>

    @GET("notice/detail")
    fun getNoticeDetail(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<SimpleResp<NoticeItemBean>>
}
