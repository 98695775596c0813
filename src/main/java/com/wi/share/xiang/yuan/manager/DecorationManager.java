/*
 * Wraps one GET endpoint. The decoration id goes out as a query parameter, Server adds the session
 * headers, and Server.call unwraps the response or turns a failed status into an error.
 */
package com.wi.share.xiang.yuan.manager;

import com.wi.share.xiang.yuan.Server;
import com.wi.share.xiang.yuan.entity.EarnestRecordInfoDto;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Fees of a decoration.
 */
public class DecorationManager {

    interface Api {
        @GET("xiangyuan/decoration/earnestRecordInfo")
        Observable<Server.Resp<EarnestRecordInfoDto>> earnestRecordInfo(@Query("decorationId") String decorationId);
    }

    /**
     * Constructing the first manager builds Server's Retrofit, so the base URL property must be
     * set before then.
     */
    private final Api api = Server.I.create(Api.class);

    /**
     * The earnest money paid for the decoration.
     */
    public Observable<EarnestRecordInfoDto> earnestRecordInfo(String decorationId) {
        return Server.I.call(api.earnestRecordInfo(decorationId));
    }
}
