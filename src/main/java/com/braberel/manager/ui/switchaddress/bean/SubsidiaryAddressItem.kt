package com.braberel.manager.ui.switchaddress.bean

/**
 * 子地址实体类
 * @property groupName 分组名称
 * @property addressId 地址ID
 * @property addressName 地址名称
 * @property groupNo 分组编号
 * @property position 位置信息
 */
data class SubsidiaryAddressItem(
    var groupName: String = "",
    var addressId: String = "",
    var addressName: String = "",
    var groupNo: String = "0",
    var position: String = "0"
) {
    /**
     * Converts to the shared item, always unchecked and with an empty community list, so
     * toSubsidiary on the result gives back equal fields.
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
