/*
 * Four goods-out endpoints: add and pass post the same AddItemOutBody, detail is a GET by id, and
 * check posts a CheckGoodsOutBody. Each result goes through Server.call.
 */
package com.wi.share.xiang.yuan.manager;

import com.wi.share.xiang.yuan.Server;
import com.wi.share.xiang.yuan.entity.ItemOutDetail;
import com.wi.share.xiang.yuan.entity.body.AddItemOutBody;
import com.wi.share.xiang.yuan.entity.body.CheckGoodsOutBody;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Goods taken out of the property: register, look up, check and let pass.
 */
public class ItemOutManager {

    interface Api {
        @POST("xiangyuan/goodsOut/add")
        Observable<Server.Resp<Boolean>> addGoodsOut(@Body AddItemOutBody body);

        @POST("xiangyuan/goodsOut/pass")
        Observable<Server.Resp<Boolean>> passGoodsOut(@Body AddItemOutBody body);

        @GET("xiangyuan/goodsOut/detail")
        Observable<Server.Resp<ItemOutDetail>> itemDetail(@Query("goodsOutId") String goodsOutId);

        @POST("xiangyuan/goodsOut/check")
        Observable<Server.Resp<Boolean>> checkGoodsOut(@Body CheckGoodsOutBody body);
    }

    private final Api api = Server.I.create(Api.class);

    /**
     * Server.call fails only on a bad status or null data; data of false reaches subscribers as a
     * value, so the Boolean needs checking too.
     */
    public Observable<Boolean> addGoodsOut(AddItemOutBody body) {
        return Server.I.call(api.addGoodsOut(body));
    }

    public Observable<Boolean> passGoodsOut(AddItemOutBody body) {
        return Server.I.call(api.passGoodsOut(body));
    }

    public Observable<ItemOutDetail> itemDetail(String goodsOutId) {
        // The id goes out as the goodsOutId query parameter.
        return Server.I.call(api.itemDetail(goodsOutId));
    }

    public Observable<Boolean> checkGoodsOut(CheckGoodsOutBody body) {
        return Server.I.call(api.checkGoodsOut(body));
    }
}
