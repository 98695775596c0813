/*
 * Declares the Retrofit endpoints under butler/visitor for pass codes, visitor records, plate
 * numbers and visitor parking charges. Several URLs are declared twice, once returning a Retrofit
 * Call and once returning an RxJava Observable, so callers can choose the calling style without
 * changing the request. Path segments come from @Path arguments. Other arguments are sent as URL
 * query parameters, or as form fields in the request body on the @FormUrlEncoded methods.
 */
package com.braberel.manager.ui.visit.api;

import cn.com.uama.retrofitmanager.bean.BaseResp;
import cn.com.uama.retrofitmanager.bean.SimpleListResp;
import cn.com.uama.retrofitmanager.bean.SimplePagedListResp;
import cn.com.uama.retrofitmanager.bean.SimpleResp;

import com.braberel.manager.model.bean.PassBean;
import com.braberel.manager.model.bean.VisitorCodeBean;
import com.braberel.manager.ui.visit.bean.ParkingConfirmPaymentBean;
import com.braberel.manager.ui.visit.bean.ParkingStopBillingBean;
import com.braberel.manager.ui.visit.bean.PassNewBean;
import com.braberel.manager.ui.visit.bean.VisitDetailBean;
import com.braberel.manager.ui.visit.bean.VisitorInquiryQrcodeBean;
import com.braberel.manager.ui.visit.bean.VisitorPlateNum;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface VisitorService {

    /**
     * All three values go in the query string of a PUT, and the server's answer is read as a
     * single Integer.
     */
    @PUT("butler/visitor/code")
    Call<SimpleResp<Integer>> updateCodeValid(@Query("passCode") String passCode , @Query("scheduleEnd") String scheduleEnd , @Query("staffId") String staffId);

    /**
     * This is the same GET as validateQrcode, but its response is mapped onto PassBean and
     * returned as a Call.
     */
    @GET("butler/visitor/code")
    Call<SimpleResp<PassBean>> passCode(@Query("passCode") String passCode, @Query("userType") String userType);

    /**
     * This shares its URL and query with passCode. Only the response type and the Observable
     * wrapper differ, so the same JSON is parsed into VisitorInquiryQrcodeBean.
     */
    @GET("butler/visitor/code")
    Observable<SimpleResp<VisitorInquiryQrcodeBean>> validateQrcode(@Query("passCode") String passCode, @Query("userType") String userType);

    @PUT("butler/visitor/activation")
    Call<BaseResp> activeCode(@Query("staffId") String staffId, @Query("passCode") String passCode);


    @PUT("butler/visitor/staff/code")
    Call<SimpleResp<Integer>> invalidCode(@Query("passCode") String passCode);


    /**
     * Retrofit substitutes visitorId into the path segment and URL-encodes it.
     */
    @GET("butler/visitor/code/{visitorId}")
    Call<SimpleResp<VisitorCodeBean>> getCodeDetail(@Path("visitorId") String visitorId);


    @GET("butler/visitor/info/{visitorId}")
    Call<SimpleResp<VisitDetailBean>> getVisitorDetail(@Path("visitorId") String visitorId);

    /**
     * This is the Observable counterpart of getVisitorDetail, with an identical request and
     * response type.
     */
    @GET("butler/visitor/info/{visitorId}")
    Observable<SimpleResp<VisitDetailBean>> getVisitorDetailRx(@Path("visitorId") String visitorId);

    /**访客记录列表*/
    @GET("butler/visitor/infoList")
    Call<SimplePagedListResp<PassNewBean>> getVisitorList(@QueryMap Map<String, Object> pageParam);

    /**确认离开*/
    @PUT("butler/visitor/leaving/{visitorId}")
    Call<SimpleResp<Boolean>> putVisitorLeave(@Path("visitorId") String visitorId);

    /**访客离场*/
    @PUT("butler/visitor/leaving/{visitorId}")
    Observable<SimpleResp<Boolean>> visitorLeavingPark(@Path("visitorId") String visitorId);

    /**变更车牌号*/
    @FormUrlEncoded
    @PUT("butler/visitor/plateNumber/{visitorId}")
    Observable<SimpleListResp<VisitorPlateNum>> updatePlateNumber(@Path("visitorId") String visitorId, @Field("plateNumbers") String plateNumbers);

    /**
     * This hits the same endpoint as updatePlateNumber, but plateNumbers is sent in the query
     * string instead of a form-encoded body.
     */
    @PUT("butler/visitor/plateNumber/{visitorId}")
    Call<SimpleListResp<VisitorPlateNum>> updateVisitorPlate(@Path("visitorId") String visitorId, @Query("plateNumbers") String plateNumbers);

    @FormUrlEncoded
    @POST("butler/visitor/park/stop/charge")
    Observable<SimpleResp<ParkingStopBillingBean>> stopParkingBilling(@Field("visitorId") String visitorId);

    /**
     * payType is written into the form body as its decimal text.
     */
    @FormUrlEncoded
    @POST("butler/visitor/park/sure/pay")
    Observable<SimpleResp<ParkingConfirmPaymentBean>> confirmPayment(@Field("orderId") String orderId, @Field("payType") int payType);

    @FormUrlEncoded
    @POST("butler/visitor/free/park/car")
    Observable<BaseResp> freeParking(@Field("visitorId") String visitorId, @Field("remark") String remark);

    /**
     * 车牌放行转人行放行
     */
    @FormUrlEncoded
    @PUT("butler/visitor/car/status")
    Observable<BaseResp> changeToPersonVisit(@Field("visitorId") String visitorId);

}
