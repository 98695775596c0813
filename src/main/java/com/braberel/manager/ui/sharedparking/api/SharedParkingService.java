package com.braberel.manager.ui.sharedparking.api;

import cn.com.uama.retrofitmanager.bean.SimplePagedListResp;
import cn.com.uama.retrofitmanager.bean.SimpleResp;

import com.braberel.manager.ui.sharedparking.bean.VisitInfoBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Visit records, including visits to shared parking spaces.
 */
public interface SharedParkingService {

    /** 访客记录：keyWord 与分页参数 */
    @GET("butler/visitor/infoList")
    Call<SimplePagedListResp<VisitInfoBean>> getVisitInfoList(@QueryMap Map<String, String> params);

    /** 一条访客记录 */
    @GET("sharedParking/visitInfo")
    Call<SimpleResp<VisitInfoBean>> getVisitInfo(@Query("visitorId") String visitorId);
}
