package com.braberel.manager.ui.user.api;

import cn.com.uama.retrofitmanager.bean.SimplePagedListResp;

import com.braberel.manager.model.bean.OwnerSearchBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Owner endpoints.
 */
public interface OwnerService {

    /** 业主搜索：keyWord 与分页参数 */
    @GET("butler/owner/search")
    Call<SimplePagedListResp<OwnerSearchBean>> getOwnerList(@QueryMap Map<String, Object> params);
}
