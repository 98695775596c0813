/*
 * Keeps, for each offline data type, a per-community record of when that community's offline data
 * was last modified, and caps how many communities' data stays on the device. A save runs in one
 * asynchronous transaction. It upserts the record for the current community, counts the records of
 * that type, and trims the set back to the most recently updated communities if it grew too large.
 * Trimming then removes that type's cached rows or, for devices, its database files.
 * getLastModifiedTimeFor reads the stored time back for the current community.
 */
package com.braberel.manager.core.offline

import com.braberel.manager.core.db.AppDatabase
import com.braberel.manager.core.util.LoginInfoManager
import com.braberel.manager.model.bean.PanelBean
import com.braberel.manager.model.bean.PanelBean_Table
import com.braberel.manager.ui.epatrol.bean.PatrolKeyPointBean
import com.braberel.manager.ui.epatrol.bean.PatrolKeyPointBean_Table
import com.braberel.manager.ui.epatrol.bean.PatrolPointDetailBean
import com.braberel.manager.ui.epatrol.bean.PatrolPointDetailBean_Table
import com.braberel.manager.ui.epatrol.bean.PatrolRouteDetailBean
import com.braberel.manager.ui.epatrol.bean.PatrolRouteDetailBean_Table
import com.braberel.manager.ui.inspection.bean.InspectionDeviceBean
import com.braberel.manager.ui.inspection.bean.InspectionDeviceBean_Table
import com.braberel.manager.ui.inspection.bean.InspectionItemBean
import com.braberel.manager.ui.inspection.bean.InspectionItemBean_Table
import com.braberel.manager.ui.inspection.bean.LatestInspectionItem
import com.braberel.manager.ui.inspection.bean.LatestInspectionItem_Table
import com.braberel.manager.ui.maintain.bean.MaintBean
import com.braberel.manager.ui.maintain.bean.MaintBean_Table
import com.braberel.manager.ui.parameter.utils.FacilityDeviceOfflineHelper
import com.braberel.manager.ui.patrol.bean.PatrolBean
import com.braberel.manager.ui.patrol.bean.PatrolBean_Table
import com.braberel.manager.ui.patrol.bean.PatrolDeviceBean
import com.braberel.manager.ui.patrol.bean.PatrolDeviceBean_Table
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import java.util.Date

object OfflineDataExtraInfoManager {

    //最多保存多少个项目的离线数据；超过多少项目数量的离线数据会被删除
    private const val MAX_COMMUNITY_COUNT = 10

    /**
     * 保存当前小区的最近更新时间，保存完后检查数据库中保存的小区数量，如果超过指定数量，删除最旧的小区离线数据。
     * @param dataType 离线数据的类型
     * @param lastModifiedTime 离线数据的更新时间
     */
    fun saveLastModifiedTime(dataType: OfflineDataType, lastModifiedTime: String = "") {

        //创建异步事务执行所有保存及删除操作
        FlowManager.getDatabase(AppDatabase::class.java).beginTransactionAsync { databaseWrapper: DatabaseWrapper ->

            //create or update last modified time
            val communityId = LoginInfoManager.getCurrentCommunityId()
            // The current time is stored as updateDate, so the community just saved sorts first in
            // the trimming query below and is always kept.
            FlowManager.getModelAdapter(OfflineDataExtraInfo::class.java)
                    .save(OfflineDataExtraInfo(dataType.name, communityId, lastModifiedTime, Date()), databaseWrapper)

            //get count of communityId still be saved
            val count = SQLite.selectCountOf(OfflineDataExtraInfo_Table.communityId)
                    .from(OfflineDataExtraInfo::class)
                    .where(OfflineDataExtraInfo_Table.dataType.eq(dataType.name))
                    .longValue(databaseWrapper)
            // Only the count for this dataType matters, so each data type is capped on its own.
            // For example, 11 records of one type trigger trimming, while 10 do not.
            if (count > MAX_COMMUNITY_COUNT) {
                // Ordered newest first, so list position alone decides what survives.
                val byUpdateDate = SQLite.select()
                        .from(OfflineDataExtraInfo::class)
                        .where(OfflineDataExtraInfo_Table.dataType.eq(dataType.name))
                        .orderBy(OfflineDataExtraInfo_Table.updateDate.desc())
                        .queryList()

                //take first 10 to keep, last communities will be deleted
                val communityIds: List<String?> = byUpdateDate.map { it.communityId }
                val toDeleteIds = ArrayList<String?>()
                val toKeepIds = ArrayList<String?>()
                // With 12 records, indices 0 to 9 go to toKeepIds and indices 10 and 11 go to
                // toDeleteIds.
                communityIds.forEachIndexed { index: Int, communityId: String? ->
                    if (index < MAX_COMMUNITY_COUNT) {
                        toKeepIds.add(communityId)
                    } else {
                        toDeleteIds.add(communityId)
                    }
                }

                // Device data is removed by the communities to delete, since its files have to be
                // named one by one. Other types are removed by keeping only the listed
                // communities.
                if (dataType == OfflineDataType.DEVICE) {
                    deleteFacilityDeviceData(toDeleteIds, databaseWrapper)
                } else {
                    deleteDataOf(dataType, toKeepIds, databaseWrapper)
                }
            }
        }.execute()
    }

    /**
     * Removes this type's tracking records for every community outside the keep list, then clears
     * that type's cached tables the same way. Types without a branch in the when only lose their
     * tracking records.
     */
    private fun deleteDataOf(type: OfflineDataType, toKeepCommunityIds: List<String?>, databaseWrapper: DatabaseWrapper) {
        SQLite.delete(OfflineDataExtraInfo::class.java)
                .where(OfflineDataExtraInfo_Table.dataType.eq(type.name))
                .and(OfflineDataExtraInfo_Table.communityId.notIn(toKeepCommunityIds))
                .execute(databaseWrapper)

        when (type) {
            OfflineDataType.EPATROL -> deleteEPatrolData(toKeepCommunityIds, databaseWrapper)
            OfflineDataType.INSPECTION -> deleteInspectionData(toKeepCommunityIds, databaseWrapper)
            OfflineDataType.MAINT -> deleteDeviceMaintData(toKeepCommunityIds, databaseWrapper)
            OfflineDataType.METER -> deleteMeterReadingData(toKeepCommunityIds, databaseWrapper)
            OfflineDataType.PATROL -> deleteDevicePatrolData(toKeepCommunityIds, databaseWrapper)
            else -> {
            }
        }
    }

    /**
     * Works from the explicit delete list rather than the keep list, because each community's
     * files have to be removed individually.
     */
    private fun deleteFacilityDeviceData(toDeleteCommunityIds: List<String?>, databaseWrapper: DatabaseWrapper) {
        SQLite.delete(OfflineDataExtraInfo::class.java)
                .where(OfflineDataExtraInfo_Table.dataType.eq(OfflineDataType.DEVICE.name))
                .and(OfflineDataExtraInfo_Table.communityId.`in`(toDeleteCommunityIds))
                .execute(databaseWrapper)

        //设施设备的离线数据保存在db文件中，直接删除文件，而不删除数据
        toDeleteCommunityIds.forEach { communityId ->
            if (communityId != null) {
                // A null community id still has its tracking record removed above, but no files
                // are deleted for it.
                FacilityDeviceOfflineHelper.deleteDbFilesOf(communityId)
            }
        }
    }

    /**
     * Patrol data lives in two tables, and both are filtered by the same keep list, so neither
     * keeps rows for a dropped community.
     */
    private fun deleteDevicePatrolData(toKeepCommunityIds: List<String?>, databaseWrapper: DatabaseWrapper) {
        SQLite.delete(PatrolBean::class.java)
                .where(PatrolBean_Table.communityId.notIn(toKeepCommunityIds))
                .execute(databaseWrapper)
        SQLite.delete(PatrolDeviceBean::class.java)
                .where(PatrolDeviceBean_Table.communityId.notIn(toKeepCommunityIds))
                .execute(databaseWrapper)
    }

    /**
     * Meter reading data is a single table, cleared of every community outside the keep list.
     */
    private fun deleteMeterReadingData(toKeepCommunityIds: List<String?>, databaseWrapper: DatabaseWrapper) {
        SQLite.delete(PanelBean::class.java)
                .where(PanelBean_Table.communityId.notIn(toKeepCommunityIds))
                .execute(databaseWrapper)
    }

    private fun deleteDeviceMaintData(toKeepCommunityIds: List<String?>, databaseWrapper: DatabaseWrapper) {
        SQLite.delete(MaintBean::class.java)
                .where(MaintBean_Table.communityId.notIn(toKeepCommunityIds))
                .execute(databaseWrapper)
    }

    /**
     * Inspection data spans three tables, each filtered independently by communityId.
     */
    private fun deleteInspectionData(toKeepCommunityIds: List<String?>, databaseWrapper: DatabaseWrapper) {
        SQLite.delete(InspectionDeviceBean::class.java)
                .where(InspectionDeviceBean_Table.communityId.notIn(toKeepCommunityIds))
                .execute(databaseWrapper)

        SQLite.delete(InspectionItemBean::class.java)
                .where(InspectionItemBean_Table.communityId.notIn(toKeepCommunityIds))
                .execute(databaseWrapper)
        SQLite.delete(LatestInspectionItem::class.java)
                .where(LatestInspectionItem_Table.communityId.notIn(toKeepCommunityIds))
                .execute(databaseWrapper)
    }

    /**
     * Only routes carry communityId. Points are reached through each route's routeLogId, and key
     * points through each point's pointLogId, so deletion walks down that chain.
     */
    private fun deleteEPatrolData(toKeepCommunityIds: List<String?>, databaseWrapper: DatabaseWrapper) {
        val routeList = SQLite.select()
                .from(PatrolRouteDetailBean::class)
                .where(PatrolRouteDetailBean_Table.communityId.notIn(toKeepCommunityIds))
                .queryList()
        // Each route is deleted inside the transaction, and its routeLogId is passed on to find
        // its points.
        routeList.map { it ->
            FlowManager.getModelAdapter(PatrolRouteDetailBean::class.java).delete(it, databaseWrapper)
            it.routeLogId
        }.map {
            //delete point
            SQLite.select()
                    .from(PatrolPointDetailBean::class)
                    .where(PatrolPointDetailBean_Table.routeLogId.eq(it))
                    .queryList()
        }.flatten()
                .map {
                    // A point's key points are deleted before the point itself, while its
                    // pointLogId is still in hand. The map results are not used; the map is run
                    // only for these deletions.
                    SQLite.delete(PatrolKeyPointBean::class.java).where(PatrolKeyPointBean_Table.pointLogId.eq(it.pointLogId)).execute(databaseWrapper)
                    FlowManager.getModelAdapter(PatrolPointDetailBean::class.java).delete(it, databaseWrapper)
                }
    }

    /**
     * Returns the time stored by saveLastModifiedTime for the current community and the given
     * type.
     */
    fun getLastModifiedTimeFor(dataType: OfflineDataType): String {
        val communityId = LoginInfoManager.getCurrentCommunityId()
        // Returns an empty string when no record exists or its lastModifiedTime is null, the same
        // as saving with the default argument.
        return SQLite.select()
                .from(OfflineDataExtraInfo::class)
                .where(OfflineDataExtraInfo_Table.dataType.eq(dataType.name))
                .and(OfflineDataExtraInfo_Table.communityId.eq(communityId))
                .querySingle()?.lastModifiedTime ?: ""
    }
}
