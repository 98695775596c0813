/*
 * Carries a page id and an optional nested extra across Android Parcels, writing them and reading
 * them back in the same order.
 */
package com.braberel.manager.ui.home.workbench.bean

import android.os.Parcel
import android.os.Parcelable

data class WorkbenchTaskJumpData(
    val pageId: String? = "",
    val extraObject: WorkbenchTaskJumpExtra? = null
) : Parcelable {

    /**
     * Reads in write order; the extra's class loader lets its nested CREATOR be found, and a
     * written null reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(WorkbenchTaskJumpExtra::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageId)
        parcel.writeParcelable(extraObject, flags)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkbenchTaskJumpData> {
        override fun createFromParcel(parcel: Parcel): WorkbenchTaskJumpData {
            return WorkbenchTaskJumpData(parcel)
        }

        override fun newArray(size: Int): Array<WorkbenchTaskJumpData?> {
            return arrayOfNulls(size)
        }
    }
}
