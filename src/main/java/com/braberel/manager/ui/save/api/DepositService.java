package com.braberel.manager.ui.save.api;

import cn.com.uama.retrofitmanager.bean.SimplePagedListResp;
import cn.com.uama.retrofitmanager.bean.SimpleResp;

import com.braberel.manager.ui.save.bean.DepositBean;
import com.braberel.manager.uitls.UrlConstant;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Deposit (寄存) endpoints.
 */
public interface DepositService {

    /** 寄存列表：keyWord 与分页参数 */
    @GET(UrlConstant.ExpressDeposit.DEPOSIT)
    Call<SimplePagedListResp<DepositBean>> getDepositList(@QueryMap Map<String, String> params);

    /** 寄存详情 */
    @GET(UrlConstant.ExpressDeposit.DEPOSIT_DETAIL_BY_ID)
    Call<SimpleResp<DepositBean>> getDepositDetail(@Path("id") String id);
}
