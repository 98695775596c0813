/*
 * Declares the settings endpoints as RxJava Observables for Retrofit: reminder lists and saving,
 * password change, invite code, feedback and park WiFi. Screens subscribe on the io thread and
 * unwrap the results with trans or baseTrans. The form-encoded calls send their values as form
 * fields.
 */
package com.braberel.manager.ui.settings.api

import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.bean.SimpleListResp
import cn.com.uama.retrofitmanager.bean.SimpleResp
import com.braberel.manager.ui.settings.bean.NotificationSettingsListBean
import com.braberel.manager.ui.settings.bean.ParkWifiBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * 设置：提醒设置、修改密码、邀请码、意见反馈、园区WiFi
 */
interface SettingsApiService {

    /** status：2 待办、1 超时、3 计划 */
    @GET("butler/remind/list")
    fun getReminderListByType(@Query("status") status: Int): Observable<SimpleListResp<NotificationSettingsListBean>>

    /** types：开启提醒的全部类型，JSON 数组 */
    @FormUrlEncoded
    @POST("butler/remind/save")
    fun postTypes(@Field("types") types: String): Observable<BaseResp>

    /** 新旧密码都是 MD5 */
    @FormUrlEncoded
    @PUT("butler/user/modify/password")
    fun changePassword(@Field("oldPwd") oldPwd: String, @Field("newPwd") newPwd: String): Observable<SimpleResp<Boolean>>

    /**
     * Returns the invite code as text in the response data, and MyInviteCodeActivity also encodes
     * it as a QR image.
     */
    @GET("butler/user/inviteCode")
    fun getInviteCode(): Observable<SimpleResp<String>>

    /** type 2 为本应用；adviceTypeDetail：1 吐槽现有功能、2 需要新功能、3 其他 */
    @FormUrlEncoded
    @POST("advice/add")
    fun addFeedback(@Field("type") type: String, @Field("adviceTypeDetail") adviceTypeDetail: String,
                    @Field("content") content: String): Observable<BaseResp>

    /**
     * Takes no query or field values, and the result wraps one ParkWifiBean with the name and
     * password.
     */
    @GET("butler/park/wifi")
    fun getParkWifi(): Observable<SimpleResp<ParkWifiBean>>
}
