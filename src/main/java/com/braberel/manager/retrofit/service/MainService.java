/*
 * Declares the app's HTTP endpoints for Retrofit to implement. Each method names the verb and a
 * path relative to the base URL, and its parameters become query strings, form fields or multipart
 * parts. Most return a Call to be enqueued, with the payload wrapped in SimpleResp for one object,
 * SimpleListResp for a list or SimplePagedListResp for a page; two return an RxJava Observable
 * instead. Maps passed with @QueryMap or @FieldMap are sent entry by entry, so their keys must
 * match the server's parameter names.
 */
package com.braberel.manager.retrofit.service;

import cn.com.uama.imageuploader.UploadResultBean;
import cn.com.uama.retrofitmanager.bean.SimpleListResp;
import cn.com.uama.retrofitmanager.bean.SimplePagedListResp;
import cn.com.uama.retrofitmanager.bean.SimpleResp;

import com.google.gson.JsonObject;
import com.braberel.manager.model.bean.BuildChooseBean;
import com.braberel.manager.model.bean.BuildingBean;
import com.braberel.manager.model.bean.MainBean;
import com.braberel.manager.model.bean.MenuTypeBean;
import com.braberel.manager.model.bean.NonNetDbBean;
import com.braberel.manager.model.bean.SignInfoBean;
import com.braberel.manager.model.bean.TelUserBean;
import com.braberel.manager.model.bean.UserInfoBean;
import com.braberel.manager.model.bean.WheelData;
import com.braberel.manager.model.entity.AddOwnerEntity;
import com.braberel.manager.model.entity.UnReadEntitiy;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Nothing runs until an implementation is created from this interface, and each returned Call can
 * be executed only once.
 */
public interface MainService {

    //登录
    @FormUrlEncoded
    @POST("butler/login")
    Call<SimpleResp<SignInfoBean>> login(@FieldMap Map<String, String> params);

    //获取更新时间
    @GET("butler/main/agreementVersionTime")
    Call<SimpleResp<String>> getUpdateTime(@Query("agreementType") int type);

    //获取未读条数
    @GET("butler/main/queryWaitProcessCount")
    Call<SimpleResp<UnReadEntitiy.UnReadBean>> queryWaitProcessCount();

    //楼宇选择列表
    @GET("butler/community/listBuildingByIndex")
    Call<SimpleResp<BuildingBean>> getBuildingByIndex();

    //楼宇选择列表
    @GET("butler/community/listBuildingInfoByIndex")
    Call<SimpleResp<WheelData>> getBuildingInfoByIndex();

    //修改密码
    @PUT("butler/user/modifyPassword")
    Call<SimpleResp<Boolean>> modifyPsw(@Query("newPwd") String newPwd, @Query("oldPwd") String oldPwd);

    //是否支持手机号登陆
    @GET("butler/main/isSupportCaptchaLogin")
    Call<SimpleResp<Boolean>> isSupportPhone();

    //获取验证码
    @FormUrlEncoded
    @POST("butler/common/send/code")
    Call<SimpleResp<Boolean>> getCode(@Field("phone") String phone, @Field("type") String type);

    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String url);

    // 校验手机号
    @FormUrlEncoded
    @POST("butler/common/verify/code")
    Call<SimpleResp<Boolean>> verifyCode(@Field("phone") String phone, @Field("verCode") String verCode);

    // 设置新密码
    @FormUrlEncoded
    @POST("butler/user/forgetPwd")
    Call<SimpleResp<Boolean>> setNewPassword(@Field("phone") String phone
            , @Field("newPwd") String newPwd, @Field("verCode") String verCode);

    //管家首页条目
    @GET("butler/main/models")
    Call<SimpleResp<MainBean>> getMain(@Query("communityId") String community);

    // 获取业主列表
    @GET("butler/owner/getOwnerListByMobile")
    Call<SimplePagedListResp<TelUserBean>> getOwnerByMobile(@QueryMap Map<String, Object> parms);

    // 获取某个楼栋下的业主
    @GET("butler/owner/getOwnerListByAddress")
    Call<SimplePagedListResp<BuildChooseBean>> getBuildOwner(@QueryMap Map<String, Object> parms);

    // 获取单元下的房间
    @GET("butler/community/listRoomByUnit")
    Call<SimpleResp<JsonObject>> getRoomByUnit(@QueryMap Map<String, String> parms);

    // 添加业主
    @FormUrlEncoded
    @POST("butler/owner/addOwner")
    Call<SimpleResp<AddOwnerEntity.AddOwnerBean>> addOwner(@FieldMap Map<String, Object> params);

    // 获取邀请者列表
    @GET("butler/owner/inviterList")
    Call<SimpleListResp<UserInfoBean>> getInviterList(@QueryMap Map<String, Object> params);

    /**
     * Same endpoint as the observable variant below; this one accepts Object values and returns a
     * Call.
     */
    @GET("butler/owner/inviterListIncludeExpUsers")
    Call<SimpleListResp<UserInfoBean>> getInviterListIncludeExp(@QueryMap Map<String, Object> params);

    /**
     * Takes a String-valued map and returns an Observable for use in RxJava chains; the request is
     * sent on subscription.
     */
    @GET("butler/owner/inviterListIncludeExpUsers")
    Observable<SimpleListResp<UserInfoBean>> getInviterListIncludeExpObservable(@QueryMap Map<String, String> params);

    // 获取业务分组菜单
    @GET("butler/device/groupList")
    Call<SimpleListResp<MenuTypeBean>> getGroupMenu();

    /**
     * Form-encoded, so every map entry becomes one body field.
     */
    @FormUrlEncoded
    @POST("butler/advice/submit")
    Call<SimpleResp<Boolean>> feedbackSubmit(@FieldMap Map<String, String> parms);

    /**
     * Posts to a separate path from feedbackSubmit with the same kind of form-encoded map.
     */
    @FormUrlEncoded
    @POST("butler/advice/submitAdvice")
    Call<SimpleResp<Boolean>> feedbackSuggest(@FieldMap Map<String, String> parms);

    //获取设备维修列表
    @GET
    Call<SimpleResp<NonNetDbBean<Object>>> getDeviceMaintList(@Url String url,
                                     @Query("curPage") int page,
                                     @Query("pageSize") int pageSize,
                                     @Query("lastModifiedTime") String timeStamp);

    //已读
    @PUT("butler/notice/resetNoticeCnt")
    Call<SimpleResp<Boolean>> resetNotice();

    /**
     * Multipart upload to a caller-supplied URL where each Part in the list is one file, and the
     * result comes back as a bare UploadResultBean, not wrapped in SimpleResp.
     */
    @Multipart
    @POST
    Observable<UploadResultBean> upload(@Url String url, @Part List<MultipartBody.Part> files);
}
