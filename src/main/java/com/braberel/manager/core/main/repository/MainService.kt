/*
 * Injectable MainApi that forwards every call unchanged to a Retrofit proxy. Callers depend on a
 * class the injector can build, while endpoint paths and types stay declared in MainApi.
 */
package com.braberel.manager.core.main.repository

import cn.com.uama.retrofitmanager.RetrofitManager

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MainService @Inject constructor(): MainApi {

    private val delegate: MainApi = RetrofitManager.createService(MainApi::class.java)

    override fun getAppVersion() = delegate.getAppVersion()

    override fun getGroupListAndExpLoc() = delegate.getGroupListAndExpLoc()

    override fun getReportTypes() = delegate.getReportTypes()

    override fun getAuthStores() = delegate.getAuthStores()

    override fun getDecorationStages() = delegate.getDecorationStages()

    override fun getInspectionDecorationStages() = delegate.getInspectionDecorationStages()

    override fun getInspectionDecorationContents() = delegate.getInspectionDecorationContents()

    override fun getMeterReadingFilterTypes() = delegate.getMeterReadingFilterTypes()

    override fun getMeterReadingFilterFrequencies() =delegate.getMeterReadingFilterFrequencies()

    override fun getPatrolCategoriesAndGroups() = delegate.getPatrolCategoriesAndGroups()

    override fun getDeviceWarningCategories() = delegate.getDeviceWarningCategories()
}
