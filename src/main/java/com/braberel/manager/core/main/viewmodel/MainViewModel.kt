/*
 * Each public method runs one use case with UseCase.None() and, on success, writes the result to a
 * single store. The store is one of: GroupListAndExpLocManager, ReportHelper, BusinessOrderHelper,
 * LmSharePrefManager, LMManagerSharePref (JSON text made by fastjson), or a DBFlow table in
 * AppDatabase. No method here reads what another writes, so they can be called in any order or
 * alone.
 */
package com.braberel.manager.core.main.viewmodel

import com.alibaba.fastjson.JSON
import com.braberel.manager.app.LMManagerSharePref
import com.braberel.manager.app.LMmanagerApplicaotion
import com.braberel.manager.app.LmSharePrefManager
import com.braberel.manager.core.db.AppDatabase
import com.braberel.manager.core.interactor.UseCase
import com.braberel.manager.core.main.bean.CommunityGroupsAndExpLocation
import com.braberel.manager.core.main.usecase.GetAuthStores
import com.braberel.manager.core.main.usecase.GetDecorationStages
import com.braberel.manager.core.main.usecase.GetDeviceCategories
import com.braberel.manager.core.main.usecase.GetDeviceWarningCategories
import com.braberel.manager.core.main.usecase.GetGroupListAndExpLoc
import com.braberel.manager.core.main.usecase.GetInspectionDecorationContents
import com.braberel.manager.core.main.usecase.GetInspectionDecorationStages
import com.braberel.manager.core.main.usecase.GetMeterReadingFrequencies
import com.braberel.manager.core.main.usecase.GetMeterReadingTypes
import com.braberel.manager.core.main.usecase.GetReportTypes
import com.braberel.manager.core.platform.BaseViewModel
import com.braberel.manager.core.util.GroupListAndExpLocManager
import com.braberel.manager.ui.businessorder.utils.BusinessOrderHelper
import com.braberel.manager.ui.inspection.bean.DecorationContentBean
import com.braberel.manager.ui.inspection.bean.DecorationPhaseBean
import com.braberel.manager.ui.report.utils.ReportHelper
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction

import javax.inject.Inject

/**
 * Fetches reference data and caches it locally, each method writing its own store. None of the
 * subscriptions keep a disposable, and errors are ignored, so a failed fetch leaves the previous
 * cache untouched.
 */
class MainViewModel @Inject constructor(private val getGroupListAndExpLoc: GetGroupListAndExpLoc, private val getReportTypes: GetReportTypes,
                                        private val getAuthStores: GetAuthStores,
                                        private val getDecorationStages: GetDecorationStages,
                                        private val getInspectionDecorationStages: GetInspectionDecorationStages,
                                        private val getInspectionDecorationContents: GetInspectionDecorationContents,
                                        private val getMeterReadingTypes: GetMeterReadingTypes,
                                        private val getMeterReadingFrequencies: GetMeterReadingFrequencies,
                                        private val getDeviceCategories: GetDeviceCategories,
                                        private val getDeviceWarningCategories: GetDeviceWarningCategories) : BaseViewModel() {

    /**
     * Passes the fetched CommunityGroupsAndExpLocation, together with the application context, to
     * GroupListAndExpLocManager.save, which decides how it is kept.
     */
    fun getGroupListAndExpLoc() {
        getGroupListAndExpLoc.execute(UseCase.None())
                .subscribe({ groups: CommunityGroupsAndExpLocation ->
                    GroupListAndExpLocManager.save(LMmanagerApplicaotion.context, groups)
                }, { })
    }

    /**
     * The report types are handed to ReportHelper.cacheOrderTypes unchanged.
     */
    fun getReportTypes() {
        getReportTypes.execute(UseCase.None())
                .subscribe({ reportTypes ->
                    ReportHelper.cacheOrderTypes(reportTypes)
                }, { })
    }

    /**
     * Runs the GetAuthStores use case and passes its result to
     * BusinessOrderHelper.cacheAuthStores.
     */
    fun getAuthTypes() {
        getAuthStores.execute(UseCase.None())
                .subscribe({ authStores -> BusinessOrderHelper.cacheAuthStores(authStores) }, { })
    }

    /**
     * Stores the whole stage list as one JSON string under "stage" in the "MAIN_BASIC_DATA" group,
     * then pulls two stage ids out of the same list.
     */
    fun getDecorationStages() {
        getDecorationStages.execute(UseCase.None())
                .subscribe({ stageList ->
                    val strJosn = JSON.toJSONString(stageList)
                    LmSharePrefManager.put("MAIN_BASIC_DATA", "stage", strJosn)
                    // Every stage is checked against the two fixed names. A later match overwrites
                    // an earlier one, and a name that never matches leaves that key's previous
                    // value in place. For example, for stages [(first name, id 3), (second name,
                    // id 9)], start_stage becomes 3 and finish_stage becomes 9.
                    for (stage in stageList) {
                        // Kotlin == calls equals with the literal on the left, so a stage whose
                        // name is null simply fails to match.
                        if ("进场检查" == stage.stage) LmSharePrefManager.put("MAIN_BASIC_DATA", "start_stage", stage.stageId)
                        if ("竣工验收" == stage.stage) LmSharePrefManager.put("MAIN_BASIC_DATA", "finish_stage", stage.stageId)
                    }
                }, { })
    }

    /**
     * A null list skips the write and keeps the old rows. An empty list deletes every row and
     * inserts none. beginTransactionAsync(...).execute() queues the work on DBFlow's transaction
     * thread, so this callback returns before the rows change.
     */
    fun getInspectionDecorationStages() {
        getInspectionDecorationStages.execute(UseCase.None())
                .subscribe({ decorationPhaseBeans: List<DecorationPhaseBean>? ->
                    if (decorationPhaseBeans != null) {
                        // Replace all cached phases with the fresh list
                        FlowManager.getDatabase(AppDatabase::class.java)
                                .beginTransactionAsync { wrapper ->
                                    SQLite.delete(DecorationPhaseBean::class.java).execute(wrapper)
                                    // The insert runs after the delete in the same wrapper, so the
                                    // table ends holding exactly the fetched list. Swapping the
                                    // two steps would leave the table empty.
                                    FastStoreModelTransaction.insertBuilder(FlowManager.getModelAdapter(DecorationPhaseBean::class.java))
                                            .addAll(decorationPhaseBeans)
                                            .build()
                                            .execute(wrapper)
                                }
                                .execute()
                    }
                }, { })
    }

    /**
     * Follows the same replace pattern as the phases, but with its own fetch. One table can
     * therefore be refreshed while the other still holds older data.
     */
    fun getInspectionDecorationContents() {
        getInspectionDecorationContents.execute(UseCase.None())
                .subscribe({ decorationContentBeans: List<DecorationContentBean>? ->
                    if (decorationContentBeans != null) {
                        // Replace all cached contents with the fresh list
                        FlowManager.getDatabase(AppDatabase::class.java)
                                .beginTransactionAsync { wrapper ->
                                    SQLite.delete(DecorationContentBean::class.java).execute(wrapper)
                                    // As with phases, delete-then-insert within one wrapper makes
                                    // the table match the fetched contents exactly.
                                    FastStoreModelTransaction.insertBuilder(FlowManager.getModelAdapter(DecorationContentBean::class.java))
                                            .addAll(decorationContentBeans)
                                            .build()
                                            .execute(wrapper)
                                }
                                .execute()
                    }
                }, { })
    }

    /**
     * Starts two independent fetches. Either can succeed while the other fails, leaving one
     * preference fresh and the other stale.
     */
    fun getMeterReadingFilterOptions() {
        getMeterReadingTypes.execute(UseCase.None())
                .subscribe({ list ->
                    LMManagerSharePref.putMeterReadingTypes(JSON.toJSONString(list))
                }, { })
        // This fetch is started without waiting for the first, so the two preferences may be
        // written in either order.
        getMeterReadingFrequencies.execute(UseCase.None())
                .subscribe({ list ->
                    LMManagerSharePref.putMeterReadingFrequencies(JSON.toJSONString(list))
                }, { })
    }

    /**
     * The list is serialized to a JSON string and saved through
     * LMManagerSharePref.putDeviceCategories.
     */
    fun getDeviceCategories() {
        getDeviceCategories.execute(UseCase.None())
                .subscribe({ list ->
                    LMManagerSharePref.putDeviceCategories(JSON.toJSONString(list))
                }, { })
    }

    /**
     * The list is stored as JSON through putDeviceWarningCategories, in the same way as the device
     * categories.
     */
    fun getDeviceWarningCategories() {
        getDeviceWarningCategories.execute(UseCase.None())
                .subscribe({ list ->
                    LMManagerSharePref.putDeviceWarningCategories(JSON.toJSONString(list))
                }, { })
    }
}
