package com.braberel.manager.ui.express.api;

import cn.com.uama.retrofitmanager.bean.SimplePagedListResp;

import com.braberel.manager.model.bean.UserExpressBean;
import com.braberel.manager.uitls.UrlConstant;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Express (parcel) endpoints.
 */
public interface ExpService {

    /** 快递记录搜索：keyWord 与分页参数 */
    @GET(UrlConstant.ExpUrl.GET_EXP_LIST)
    Call<SimplePagedListResp<UserExpressBean>> getExpList(@QueryMap Map<String, Object> params);
}
