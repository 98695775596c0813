/*
 * Same five-column shape as ProjectAddressItem, but stored in a separate table. It is reached from
 * SwitchAddressItem.toProjectGroup and converts back through toCommon.
 */
package com.braberel.manager.ui.switchaddress.bean

import com.braberel.manager.core.db.AppDatabase
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table

/**
 * Keyed on addressId alone, so group and name values do not affect which record a save replaces.
 */
@Table(database = AppDatabase::class)
data class ProjectGroupAddressItem(
    @Column var groupName: String = "",
    @PrimaryKey var addressId: String = "",
    @Column var addressName: String = "",
    @Column var groupNo: String = "0",
    @Column var position: String = "0"
) {
    /**
     * The result is unchecked and has an empty community list, whatever the item looked like
     * before toProjectGroup.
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
