/*
 * Holds one inbox entry and flattens it into an Android Parcel so it can move between components.
 * writeToParcel and Creator.createFromParcel must handle the nine fields in exactly the same
 * order. The nested Msg and WzrkParams are written inline by their own writeToParcel and read back
 * by their own CREATOR.
 */
package com.belmelio.app.model.appinboxmodel

import android.os.Parcel
import android.os.Parcelable

data class AppInboxData(
    val date: Int,
    val id: String,
    var isRead: Boolean,
    val msg: Msg,
    val tags: List<String>,
    val wzrkParams: WzrkParams,
    val wzrk_id: String,
    val wzrk_ttl: Int,
    val relativeDate:String

):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(date)
        parcel.writeString(id)
        parcel.writeInt(if (isRead) 1 else 0)  // Convert Boolean to Int for serialization
        msg.writeToParcel(parcel, flags)
        parcel.writeStringList(tags)
        wzrkParams.writeToParcel(parcel, flags)
        parcel.writeString(wzrk_id)
        parcel.writeInt(wzrk_ttl)
        parcel.writeString(relativeDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppInboxData> = Creator()
    }

    class Creator : Parcelable.Creator<AppInboxData> {
        override fun createFromParcel(parcel: Parcel): AppInboxData {
            // Each !! throws NullPointerException if a string or list was written as null, so id,
            // tags, wzrk_id and relativeDate must be non-null. Any nonzero int reads back as true
            // for isRead.
            return AppInboxData(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                Msg.CREATOR.createFromParcel(parcel),
                parcel.createStringArrayList()!!,
                WzrkParams.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AppInboxData?> {
            return arrayOfNulls(size)
        }
    }
}
