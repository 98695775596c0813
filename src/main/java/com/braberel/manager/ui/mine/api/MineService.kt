/*
 * Declares the Retrofit endpoints for the current user's profile: loading role permissions,
 * changing birthday, sex, avatar and phone number, and requesting an SMS code. Every call returns
 * an RxJava Observable that wraps a SimpleResp, and all profile edits are form-encoded PUTs.
 */
package com.braberel.manager.ui.mine.api

import cn.com.uama.retrofitmanager.bean.SimpleResp
import com.braberel.manager.ui.mine.bean.UserRolePermissionsBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface MineService {
    companion object {
        private const val USER_ROLE_PERMISSIONS = "butler/user/listMenuByUserId"
    }

    @GET(USER_ROLE_PERMISSIONS)
    fun getUserRolePermissions(): Observable<SimpleResp<UserRolePermissionsBean>>

    @FormUrlEncoded
    @PUT("butler/user/modify/birthday")
    fun changeBirthday(@Field("birthday") birthday: String): Observable<SimpleResp<Boolean>>

    @FormUrlEncoded
    @PUT("butler/user/modify/sex")
    fun changeSex(@Field("sex") sex: String): Observable<SimpleResp<Boolean>>

    @FormUrlEncoded
    @PUT("butler/user/modify/picture")
    fun changeHeadImg(@Field("picUrl") img: String): Observable<SimpleResp<String>>

    @FormUrlEncoded
    @POST("butler/common/send/code")
    fun getSmsCode(@Field("phone") phoneNum: String, @Field("type") type: String): Observable<SimpleResp<Boolean>>

    /**
     * The new number, the old number and the verification code all go in one form, under newPhone,
     * oldPhone and verCode.
     */
    @FormUrlEncoded
    @PUT("butler/user/modify/phone")
    fun changePhoneNum(@Field("newPhone") phoneNum: String, @Field("oldPhone") oldPhone: String, @Field("verCode") verCode: String): Observable<SimpleResp<Boolean>>
}
