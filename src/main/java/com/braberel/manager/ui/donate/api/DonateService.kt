package com.braberel.manager.ui.donate.api

import cn.com.uama.retrofitmanager.bean.BaseResp
import com.braberel.manager.ui.donate.bean.AddDonate
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 捐赠登记
 */
interface DonateService {

    // 新增或（带 id 时）修改捐赠记录
    @POST("butler/donation/save")
    fun addDonate(@Body add: AddDonate): Call<BaseResp>
}
