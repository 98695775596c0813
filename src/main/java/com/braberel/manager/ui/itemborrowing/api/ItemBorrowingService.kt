package com.braberel.manager.ui.itemborrowing.api

import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.bean.SimpleListResp
import cn.com.uama.retrofitmanager.bean.SimplePagedListResp
import cn.com.uama.retrofitmanager.bean.SimpleResp
import com.braberel.manager.ui.itemborrowing.bean.ItemBorrowingItemBean
import com.braberel.manager.ui.itemborrowing.bean.ItemBorrowingObjectCategoryBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 物品借用
 */
interface ItemBorrowingService {

    // 借用单列表：lendStatus 0 待取出 1 待归还 2 已归还，可按物品名、借用人、手机号、房屋搜索
    @GET("butler/borrow/order/list")
    fun getItemBorrowingList(@QueryMap params: Map<String, String>): Observable<SimplePagedListResp<ItemBorrowingItemBean>>

    // 提醒业主归还
    @FormUrlEncoded
    @POST("butler/borrow/order/remind")
    fun remind(@Field("orderId") orderId: String): Observable<BaseResp>

    // 可借物品（按分类）及剩余数量
    @GET("butler/borrow/goods/categories")
    fun getObjectCategories(): Observable<SimpleListResp<ItemBorrowingObjectCategoryBean>>

    // 借用单详情（含归还记录）
    @GET("butler/borrow/order/detail")
    fun getItemBorrowingDetail(@Query("orderId") orderId: String): Observable<SimpleResp<ItemBorrowingItemBean>>

    // 归还物品：orderId、returnGoods（[{goodsId, returnNum}]）、remark
    @FormUrlEncoded
    @POST("butler/borrow/order/return")
    fun returnObjects(@FieldMap params: Map<String, String>): Observable<BaseResp>

    // 登记借出
    @FormUrlEncoded
    @POST("butler/borrow/order/lend")
    fun submitLendForm(@FieldMap params: Map<String, String>): Observable<BaseResp>

    // 业主在业主端预约的借用单，取出时确认
    @FormUrlEncoded
    @POST("butler/borrow/order/confirm")
    fun confirmOrderFromOwnerApp(@Field("userToken") userToken: String,
                                 @Field("orderId") orderId: String,
                                 @Field("planReturnTime") planReturnTime: String): Observable<BaseResp>

    // 给借用人发短信验证码
    @FormUrlEncoded
    @POST("butler/borrow/code/send")
    fun sendBorrowingCode(@FieldMap params: Map<String, String>): Observable<BaseResp>
}
