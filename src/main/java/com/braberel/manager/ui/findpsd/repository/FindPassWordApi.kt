/*
 * Form-encoded password-reset calls, used in order: getCode sends a code to the phone, verifyCode
 * checks it, and submission sets the new password with the same phone and code.
 */
package com.braberel.manager.ui.findpsd.repository

import cn.com.uama.retrofitmanager.bean.SimpleResp
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * 找回密码：发验证码、校验验证码、凭验证码设新密码（新密码为 MD5）
 */
interface FindPassWordApi {

    /**
     * Every call wraps a Boolean in SimpleResp, and the caller reads data to learn whether the
     * step passed.
     */
    @FormUrlEncoded
    @PUT("butler/user/forget/password")
    fun submission(@Field("phone") phoneNum: String, @Field("newPwd") newPwd: String,
                   @Field("verCode") verCode: String): Observable<SimpleResp<Boolean>>

    @FormUrlEncoded
    @POST("butler/common/send/code")
    fun getCode(@Field("phone") phoneNum: String, @Field("type") type: String): Observable<SimpleResp<Boolean>>

    @FormUrlEncoded
    @POST("butler/common/check/code")
    fun verifyCode(@Field("phone") phoneNum: String, @Field("verCode") verCode: String): Observable<SimpleResp<Boolean>>
}
