package com.braberel.manager.ui.switchaddress.bean

/**
 * Defaults let the class be built with no arguments; groupNo and position default to "0", the
 * others to empty.
 */
data class ProjectAddressItem(
    var groupName: String = "", // 默认空字符串
    var addressId: String = "",
    var addressName: String = "",
    var groupNo: String = "0",
    var position: String = "0"
) {
    /**
     * Builds an unchecked SwitchAddressItem with an empty community list.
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
