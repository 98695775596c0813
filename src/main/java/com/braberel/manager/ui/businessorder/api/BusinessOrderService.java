package com.braberel.manager.ui.businessorder.api;

import cn.com.uama.retrofitmanager.bean.SimplePagedListResp;
import cn.com.uama.retrofitmanager.bean.SimpleResp;

import com.braberel.manager.ui.businessorder.bean.BusinessOrderListItemBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Business order endpoints.
 */
public interface BusinessOrderService {

    /** 业务单列表，url 为列表的接口路径 */
    @GET
    Observable<SimplePagedListResp<BusinessOrderListItemBean>> getOrderList(@Url String url, @QueryMap Map<String, String> params);

    /** 业务单详情 */
    @GET("order/bussiness/detail")
    Call<SimpleResp<BusinessOrderListItemBean>> getOrderDetail(@Query("caseId") String caseId);
}
