package com.braberel.manager.ui.itemout.api

import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.bean.SimplePagedListResp
import cn.com.uama.retrofitmanager.bean.SimpleResp
import com.braberel.manager.ui.itemout.bean.ItemOutBean
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 物品出门
 */
interface ItemOutService {

    // 出门登记列表：outStatus 1 未出门 2 已出门，keyword 搜物品、业主或房屋
    @GET("xiangyuan/goodsOut/list")
    fun getItemOutList(@QueryMap params: Map<String, String>): Observable<SimplePagedListResp<ItemOutBean>>

    // 按业主出示的放行码（qrCode）查出门登记
    @GET("xiangyuan/goodsOut/scanDetail")
    fun getItemOutDetail(@QueryMap params: Map<String, String>): Observable<SimpleResp<ItemOutBean>>

    // 扫码确认出门：goodsOutId、userToken、remark
    @FormUrlEncoded
    @POST("xiangyuan/goodsOut/sureToOut")
    fun sureToOut(@FieldMap params: Map<String, String>): Observable<BaseResp>
}
