package com.braberel.manager.ui.home.data

import cn.com.uama.retrofitmanager.bean.SimpleListResp
import com.braberel.manager.ui.home.data.bean.DataEmployeeTaskCompletionBean
import com.braberel.manager.ui.home.data.bean.DataTaskTypeInFilter
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 数据报表-员工任务完成情况
 */
interface DataService {

    /** 可筛选的任务类型及各自的完成数 */
    @GET("butler/data/taskTypes")
    fun getTaskTypes(): Call<SimpleListResp<DataTaskTypeInFilter>>

    /** 已完成的任务，taskType 为空时全部 */
    @GET("butler/data/employeeTaskCompletion")
    fun getEmployeeTaskCompletion(@Query("taskType") taskType: String): Call<SimpleListResp<DataEmployeeTaskCompletionBean>>
}
