/*
 * Stores the same five address fields in a third table. It is reached from
 * SwitchAddressItem.toSubsidiary and turned back into the shared form by toCommon. Because groupNo
 * and position are Strings defaulting to "0", any ordering by them compares text, not numbers.
 */
package com.braberel.manager.ui.switchaddress.bean

import com.braberel.manager.core.db.AppDatabase
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table

/**
 * 子地址实体类
 * @property groupName 分组名称
 * @property addressId 地址ID
 * @property addressName 地址名称
 * @property groupNo 分组编号
 * @property position 位置信息
 */
@Table(database = AppDatabase::class)
data class SubsidiaryAddressItem(
    @Column var groupName: String = "",
    @PrimaryKey var addressId: String = "",
    @Column var addressName: String = "",
    @Column var groupNo: String = "0",
    @Column var position: String = "0"
) {
    /**
     * Converting in and out loses selection and community data: toSubsidiary drops both, and this
     * rebuilds them as false and a new empty list.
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
