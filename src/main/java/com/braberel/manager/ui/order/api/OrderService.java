package com.braberel.manager.ui.order.api;

import cn.com.uama.retrofitmanager.bean.SimplePagedListResp;
import cn.com.uama.retrofitmanager.bean.SimpleResp;

import com.braberel.manager.ui.order.bean.ServiceOrderBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Service order (case) endpoints.
 */
public interface OrderService {

    /** 工单列表，url 为列表的接口路径 */
    @GET
    Call<SimplePagedListResp<ServiceOrderBean>> getOrderList(@Url String url, @QueryMap Map<String, String> params);

    /** 工单详情 */
    @GET("operateOrder/queryCaseDetail")
    Call<SimpleResp<ServiceOrderBean>> getOrderDetail(@Query("caseId") String caseId);
}
