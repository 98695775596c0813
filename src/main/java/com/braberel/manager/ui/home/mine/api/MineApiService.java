/*
 * Retrofit interface whose three parameterless GETs return calls wrapping SimpleResp; they reuse
 * the workbench beans, and the user info and common auth paths are the same ones WorkbenchApi
 * requests.
 */
package com.braberel.manager.ui.home.mine.api;

import cn.com.uama.retrofitmanager.bean.SimpleResp;

import com.braberel.manager.ui.home.workbench.bean.WorkbenchCommonAuth;
import com.braberel.manager.ui.home.workbench.bean.WorkbenchFinishedTaskCount;
import com.braberel.manager.ui.home.workbench.bean.WorkbenchUserInfo;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * 我的：个人信息、今日处理任务数、通用权限
 */
public interface MineApiService {

    @GET("butler/user/getUserInfo")
    Call<SimpleResp<WorkbenchUserInfo>> getUserInfo();

    @GET("butler/workbench/finishCount")
    Call<SimpleResp<WorkbenchFinishedTaskCount>> getFinishTaskCount();

    @GET("butler/user/commonAuth")
    Call<SimpleResp<WorkbenchCommonAuth>> getCommonAuth();
}
