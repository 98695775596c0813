package com.braberel.manager.ui.save.api;

import cn.com.uama.retrofitmanager.bean.SimplePagedListResp;
import cn.com.uama.retrofitmanager.bean.SimpleResp;

import com.braberel.manager.ui.save.bean.DepositBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Deposit (寄存) endpoints.
 */
public interface DepositService {

    /** 寄存列表：keyWord 与分页参数 */
    @GET("deposit/list")
    Call<SimplePagedListResp<DepositBean>> getDepositList(@QueryMap Map<String, String> params);

    /** 寄存详情 */
    @GET("deposit/detail")
    Call<SimpleResp<DepositBean>> getDepositDetail(@Query("id") String id);
}
