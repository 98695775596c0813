/*
 * Bundles a detail id, status and url for a workbench jump as three Parcel strings.
 */
package com.braberel.manager.ui.home.workbench.bean

import android.os.Parcel
import android.os.Parcelable

data class WorkbenchTaskJumpExtra(
    val detailId: String? = "",
    val status: String? = "",
    val url: String? = ""
) : Parcelable {
    /**
     * Reads in writeToParcel's order (detailId, status, url); any other order would swap the
     * values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * A null field round-trips as null; the empty-string defaults apply only when constructor
     * arguments are omitted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(detailId)
        parcel.writeString(status)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkbenchTaskJumpExtra> {
        override fun createFromParcel(parcel: Parcel): WorkbenchTaskJumpExtra {
            return WorkbenchTaskJumpExtra(parcel)
        }

        override fun newArray(size: Int): Array<WorkbenchTaskJumpExtra?> {
            return arrayOfNulls(size)
        }
    }

}
