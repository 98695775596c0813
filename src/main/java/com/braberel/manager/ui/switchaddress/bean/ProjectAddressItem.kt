/*
 * Database row for one address, stored in its own table. Its toCommon converts it into the shared
 * SwitchAddressItem, and SwitchAddressItem.toProject converts back, so the five stored fields
 * survive a round trip.
 */
package com.braberel.manager.ui.switchaddress.bean

import com.braberel.manager.core.db.AppDatabase
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table

/**
 * addressId is the only primary key, so two rows with equal addressId map to the same record.
 */
@Table(database = AppDatabase::class)
data class ProjectAddressItem(
    @Column var groupName: String = "", // 默认空字符串
    @PrimaryKey var addressId: String = "",
    @Column var addressName: String = "",
    @Column var groupNo: String = "0",
    @Column var position: String = "0"
) {
    /**
     * isChecked and the community list are not columns here, so they always start as false and
     * empty.
     */
    fun toCommon() = SwitchAddressItem(
        isChecked = false,
        groupName = groupName,
        addressId = addressId,
        addressName = addressName,
        groupNo = groupNo,
        position = position,
        uncombinedCommunityList = mutableListOf()
    )
}
