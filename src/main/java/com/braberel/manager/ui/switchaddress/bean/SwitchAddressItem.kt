/*
 * Shared in-memory form of an address, produced by the toCommon methods of the three table
 * classes. Its to* methods copy the five persisted fields into a row of whichever table the caller
 * picks, or reduce the item to a CurrentSelectedAddress.
 */
package com.braberel.manager.ui.switchaddress.bean

import com.braberel.manager.ui.switchaddress.util.CurrentSelectedAddress
import java.io.Serializable

/**
 * isChecked is the only var, so selection can change in place while the address fields stay fixed.
 */
data class SwitchAddressItem(
    var isChecked : Boolean,
    val groupName: String,
    val addressId: String,
    val addressName: String,
    val groupNo: String,
    val position: String,
    val uncombinedCommunityList: List<UncombinedCommunityBean>
):Serializable{


    /**
     * Only the five stored fields are copied; isChecked and uncombinedCommunityList have no column
     * and are lost.
     */
    fun toSubsidiary(): SubsidiaryAddressItem{
        return SubsidiaryAddressItem(
            groupName = this.groupName,
            addressId = this.addressId,
            addressName = this.addressName,
            groupNo = this.groupNo,
            position = this.position
        )
    }

    fun toProjectGroup(): ProjectGroupAddressItem{
        return ProjectGroupAddressItem(
            groupName = this.groupName,
            addressId = this.addressId,
            addressName = this.addressName,
            groupNo = this.groupNo,
            position = this.position
        )
    }

    fun toProject(): ProjectAddressItem {
        return ProjectAddressItem(
            groupName=this.groupName,
            addressId =this.addressId,
            addressName = this.addressName,
            groupNo = this.groupNo,
            position = this.position
        )
    }

    /**
     * Keeps only addressId and addressName, tagged with the type the caller passes.
     */
    fun toCurrentSelectedAddress(type:Int):CurrentSelectedAddress{

            return  CurrentSelectedAddress(
                type=type,
                addressId = this.addressId,
                addressName = this.addressName
            )

    }


    override fun toString(): String {
        // isChecked and the community list are left out, so items that differ only there print
        // alike while data-class equals still tells them apart.
        return "SwitchAddressItem(groupName='$groupName', addressId='$addressId', addressName='$addressName', groupNo='$groupNo', position='$position')"
    }


}
