/*
 * Looks up and deducts a resident's points. The lookup is a GET with the token as a query
 * parameter; deduct is a form POST. Both go through Server.call, so results arrive on the main
 * thread and a failed status is an error.
 */
package com.wi.share.xiang.yuan.manager;

import com.wi.share.xiang.yuan.Server;
import com.wi.share.xiang.yuan.entity.UserIntegralDetailDto;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Points of a resident, found by the code they show: look up and deduct.
 */
public class IntegralManager {

    interface Api {
        @GET("xiangyuan/integral/detail")
        Observable<Server.Resp<UserIntegralDetailDto>> integralDetail(@Query("token") String token);

        @FormUrlEncoded
        @POST("xiangyuan/integral/deduct")
        Observable<Server.Resp<Boolean>> deduct(@Field("token") String token, @Field("userId") String userId,
                                                @Field("integral") String integral);
    }

    /**
     * Created from Server's shared Retrofit when the manager is constructed.
     */
    private final Api api = Server.I.create(Api.class);

    public Observable<UserIntegralDetailDto> integralDetail(String token) {
        return Server.I.call(api.integralDetail(token));
    }

    /**
     * The amount is sent as text exactly as passed and is not checked here. The token field is
     * separate from the session token header that Server adds.
     */
    public Observable<Boolean> deduct(String token, String userId, String integral) {
        return Server.I.call(api.deduct(token, userId, integral));
    }
}
