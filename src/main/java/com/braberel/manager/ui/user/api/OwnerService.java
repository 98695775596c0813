package com.braberel.manager.ui.user.api;

import cn.com.uama.retrofitmanager.bean.SimplePagedListResp;

import com.braberel.manager.model.bean.OwnerSearchBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Owner endpoints.
 */
public interface OwnerService {

    /** 业主搜索：keyWord 与分页参数 */
    @GET("butler/owner/search")
    Call<SimplePagedListResp<OwnerSearchBean>> getOwnerList(@QueryMap Map<String, Object> params);

    /** 业主管理的申请列表（房屋认证、房屋申报、实名认证），url 为列表的接口路径；status 与分页参数 */
    @GET
    Call<SimplePagedListResp<OwnerSearchBean>> getApplyList(@Url String url, @QueryMap Map<String, Object> params);
}
