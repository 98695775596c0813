package com.braberel.manager.ui.query.api;

import cn.com.uama.retrofitmanager.bean.SimpleListResp;
import cn.com.uama.retrofitmanager.bean.SimpleResp;

import com.braberel.manager.ui.query.bean.OffenceBean;
import com.braberel.manager.ui.search.bean.SearchCarBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Illegal parking endpoints.
 */
public interface IllegalParkingService {

    /** 按车牌等关键字查违停记录 */
    @GET("illegalParking/searchCar")
    Call<SimpleListResp<SearchCarBean>> SearchCarList(@Query("keyWord") String keyWord);

    /** 一条违停记录 */
    @GET("illegalParking/offenceDetail")
    Call<SimpleResp<OffenceBean>> getOffenceDetail(@Query("offenceId") String offenceId);
}
