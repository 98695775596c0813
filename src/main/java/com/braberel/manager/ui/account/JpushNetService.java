package com.braberel.manager.ui.account;

import cn.com.uama.retrofitmanager.bean.SimpleResp;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 本机极光推送注册 id 与登录账号的绑定
 */
public interface JpushNetService {

    // 上报本机注册 id
    @FormUrlEncoded
    @POST("butler/user/bindRegistrationId")
    Call<SimpleResp<Boolean>> uploadJpushRegistrationID(@Field("registrationId") String registrationId);

    // 解除本机注册 id 的绑定
    @POST("butler/user/removeRegistrationId")
    Call<SimpleResp<Boolean>> removeRegisterId();
}
