/*
 * Holds one module's fields as plain strings so it can pass through a Parcel, and converts to and
 * from MainModelEntity. The items field carries JSON text. fromMainModelEntity stores
 * items.toString(), and toMainModelEntity parses that text back into a JsonObject with Gson. The
 * parcel constructor and writeToParcel must keep the same five-field order.
 */
package com.braberel.manager.ui.middlepage.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.braberel.manager.model.entity.MainModelEntity

/**
 * 具体模块
 */
data class MiddlePageModel(
        val code: String,
        val title: String,
        val imgUrl: String,
        val items: String,
        val url: String?
) : Parcelable {
    /**
     * Reads the fields in the exact order writeToParcel writes them: code, title, imgUrl, items,
     * url. Reordering either side would shift values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    fun toMainModelEntity(): MainModelEntity {
        val mainModelEntity = MainModelEntity()
        mainModelEntity.code = code
        mainModelEntity.title = title
        mainModelEntity.imgUrl = imgUrl
        // A new Gson parses the stored text each time, and malformed text makes this call throw
        // instead of returning an entity.
        mainModelEntity.items = Gson().fromJson(items, JsonObject::class.java)
        mainModelEntity.url = url
        return mainModelEntity
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(title)
        parcel.writeString(imgUrl)
        parcel.writeString(items)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is also the Parcelable CREATOR, so Android rebuilds instances through
     * createFromParcel.
     */
    companion object CREATOR : Parcelable.Creator<MiddlePageModel> {
        fun fromMainModelEntity(mainModelEntity: MainModelEntity): MiddlePageModel {
            return MiddlePageModel(
                    mainModelEntity.code,
                    mainModelEntity.title,
                    mainModelEntity.imgUrl,
                    mainModelEntity.items.toString(),
                    mainModelEntity.url
            )
        }

        override fun createFromParcel(parcel: Parcel): MiddlePageModel {
            return MiddlePageModel(parcel)
        }

        override fun newArray(size: Int): Array<MiddlePageModel?> {
            return arrayOfNulls(size)
        }
    }
}
