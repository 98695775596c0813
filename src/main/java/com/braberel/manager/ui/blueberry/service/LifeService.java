/*
 * Retrofit endpoints for news columns. The first lists the columns of a type. The second pages the
 * articles of one column, addressed by type plus codewordId and numbered by curPage, with pageSize
 * items per page.
 */
package com.braberel.manager.ui.blueberry.service;

import cn.com.uama.retrofitmanager.bean.SimpleListResp;
import cn.com.uama.retrofitmanager.bean.SimplePagedListResp;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 园区资讯：某一类下的栏目，和一个栏目的资讯分页
 */
public interface LifeService {

    @GET("life/blueberry/type")
    Call<SimpleListResp<TypeInfo>> queryBlueberryType(@Query("type") String type);

    @GET("life/blueberry/list")
    Call<SimplePagedListResp<RuleBean>> getBlueberryList(@Query("type") String type, @Query("codewordId") String codewordId,
                                                       @Query("curPage") int curPage, @Query("pageSize") int pageSize);
}
