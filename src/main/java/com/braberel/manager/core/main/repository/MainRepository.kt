/*
 * Defines the reference-data queries the manager screens load, plus a network implementation of
 * them. Network forwards each call to the injected MainService and unwraps the Retrofit response,
 * using trans for single objects and listTrans for lists, so callers only see Observables of
 * beans. One method reshapes its result instead of passing it through.
 */
package com.braberel.manager.core.main.repository

import com.braberel.manager.core.extension.listTrans
import com.braberel.manager.core.extension.trans
import com.braberel.manager.core.main.bean.CommunityGroupsAndExpLocation
import com.braberel.manager.core.util.AppVersion
import com.braberel.manager.model.bean.MenuTypeBean
import com.braberel.manager.model.bean.OrderTypeBean
import com.braberel.manager.ui.businessorder.bean.BusinessOrderStoreBean
import com.braberel.manager.ui.decoration.bean.DecorationStage
import com.braberel.manager.ui.inspection.bean.DecorationContentBean
import com.braberel.manager.ui.inspection.bean.DecorationPhaseBean

import io.reactivex.Observable

import javax.inject.Inject

/**
 * Methods take no parameters; each yields one Observable of a bean or a list of beans.
 */
interface MainRepository {
    fun getAppVersion(): Observable<AppVersion>
    fun getGroupListAndExpLoc(): Observable<CommunityGroupsAndExpLocation>
    fun getReportTypes(): Observable<List<OrderTypeBean>>
    fun getAuthStores(): Observable<List<BusinessOrderStoreBean>>
    fun getDecorationStages(): Observable<List<DecorationStage>>
    fun getInspectionDecorationStages(): Observable<List<DecorationPhaseBean>>
    fun getInspectionDecorationContents(): Observable<List<DecorationContentBean>>
    fun getMeterReadingTypes(): Observable<List<MenuTypeBean>>
    fun getMeterReadingFrequencies(): Observable<List<MenuTypeBean>>
    fun getDeviceCategories(): Observable<List<MenuTypeBean>>
    fun getDeviceWarningCategories(): Observable<List<MenuTypeBean>>

    /**
     * Holds only the service reference and keeps no cache, so each method issues a new service
     * request on every call.
     */
    class Network @Inject constructor(private val mainService: MainService): MainRepository {

        // Single-object responses go through trans; the list endpoints below use listTrans
        // instead.
        override fun getAppVersion(): Observable<AppVersion> {
            return mainService.getAppVersion().trans()
        }

        override fun getGroupListAndExpLoc(): Observable<CommunityGroupsAndExpLocation> {
            return mainService.getGroupListAndExpLoc().trans()
        }

        override fun getReportTypes(): Observable<List<OrderTypeBean>> {
            return mainService.getReportTypes().listTrans()
        }

        override fun getAuthStores(): Observable<List<BusinessOrderStoreBean>> {
            return mainService.getAuthStores().listTrans()
        }

        override fun getDecorationStages(): Observable<List<DecorationStage>> {
            return mainService.getDecorationStages().listTrans()
        }

        override fun getInspectionDecorationStages(): Observable<List<DecorationPhaseBean>> {
            return mainService.getInspectionDecorationStages().listTrans()
        }

        override fun getInspectionDecorationContents(): Observable<List<DecorationContentBean>> {
            return mainService.getInspectionDecorationContents().listTrans()
        }

        // Repository and service names differ here: meter-reading types come from the filter-types
        // endpoint, and frequencies (below) come from the filter-frequencies one.
        override fun getMeterReadingTypes(): Observable<List<MenuTypeBean>> {
            return mainService.getMeterReadingFilterTypes().listTrans()
        }

        override fun getMeterReadingFrequencies(): Observable<List<MenuTypeBean>> {
            return mainService.getMeterReadingFilterFrequencies().listTrans()
        }

        // The patrol endpoint returns one object; after trans, only its typeList passes through
        // the map, and the rest of that response is dropped.
        override fun getDeviceCategories(): Observable<List<MenuTypeBean>> {
            return mainService.getPatrolCategoriesAndGroups().trans().map { it.typeList }
        }

        override fun getDeviceWarningCategories(): Observable<List<MenuTypeBean>> {
            return mainService.getDeviceWarningCategories().listTrans()
        }
    }
}
