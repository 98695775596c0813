/*
 * Retrofit interface for the GET calls made when the main page starts. It fetches the app version,
 * the community groups with the express location, and the filter and type lists of several
 * modules. Each method returns a cold Observable, so no request is sent until subscription, and
 * each subscription sends a new one. Single objects arrive in SimpleResp, suited to trans(). Lists
 * arrive in SimpleListResp, suited to listTrans(), which turns a missing list into an empty one.
 */
package com.braberel.manager.core.main.repository

import cn.com.uama.retrofitmanager.bean.SimpleListResp
import cn.com.uama.retrofitmanager.bean.SimpleResp

import com.braberel.manager.core.main.bean.CommunityGroupsAndExpLocation
import com.braberel.manager.core.util.AppVersion
import com.braberel.manager.model.bean.MenuTypeBean
import com.braberel.manager.model.bean.OrderTypeBean
import com.braberel.manager.ui.businessorder.bean.BusinessOrderStoreBean
import com.braberel.manager.ui.decoration.bean.DecorationStage
import com.braberel.manager.ui.inspection.bean.DecorationContentBean
import com.braberel.manager.ui.inspection.bean.DecorationPhaseBean
import com.braberel.manager.ui.patrol.bean.PatrolTypeGroupBean
import com.braberel.manager.uitls.UrlConstant

import io.reactivex.Observable

import retrofit2.http.GET

/**
 * 首页启动时拉取的版本信息与各模块的基础数据
 */
interface MainApi {

    @GET("butler/main/getAppVersion")
    fun getAppVersion(): Observable<SimpleResp<AppVersion>>

    @GET("butler/main/getGroupListAndExpLoc")
    fun getGroupListAndExpLoc(): Observable<SimpleResp<CommunityGroupsAndExpLocation>>

    @GET(UrlConstant.Report.ORDER_TYPE)
    fun getReportTypes(): Observable<SimpleListResp<OrderTypeBean>>

    @GET(UrlConstant.BusinessOrder.STORE_LIST)
    fun getAuthStores(): Observable<SimpleListResp<BusinessOrderStoreBean>>

    @GET(UrlConstant.DecorationUrl.GET_STAGE)
    fun getDecorationStages(): Observable<SimpleListResp<DecorationStage>>

    /**
     * Inspection stages have their own endpoint and bean, separate from getDecorationStages.
     */
    @GET("inspect/decoration/phase")
    fun getInspectionDecorationStages(): Observable<SimpleListResp<DecorationPhaseBean>>

    @GET("inspect/decoration/content")
    fun getInspectionDecorationContents(): Observable<SimpleListResp<DecorationContentBean>>

    @GET(UrlConstant.PanelUrl.GET_TYPE_MENU)
    fun getMeterReadingFilterTypes(): Observable<SimpleListResp<MenuTypeBean>>

    /**
     * Frequencies use the same MenuTypeBean as the type options, so both fill the same kind of
     * filter menu.
     */
    @GET("device/panelPeriodMenu")
    fun getMeterReadingFilterFrequencies(): Observable<SimpleListResp<MenuTypeBean>>

    /**
     * One SimpleResp instead of a list, because categories and groups arrive together in one
     * PatrolTypeGroupBean.
     */
    @GET(UrlConstant.PatrolUrl.GET_PATROL_TYPE_GROUP)
    fun getPatrolCategoriesAndGroups(): Observable<SimpleResp<PatrolTypeGroupBean>>

    @GET("device/warning/category")
    fun getDeviceWarningCategories(): Observable<SimpleListResp<MenuTypeBean>>
}
