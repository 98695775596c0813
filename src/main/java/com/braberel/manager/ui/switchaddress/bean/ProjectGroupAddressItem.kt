package com.braberel.manager.ui.switchaddress.bean

data class ProjectGroupAddressItem(
    var groupName: String = "",
    var addressId: String = "",
    var addressName: String = "",
    var groupNo: String = "0",
    var position: String = "0"
) {
    /**
     * Same mapping as ProjectAddressItem: unchecked, empty community list, five fields copied as
     * is.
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
