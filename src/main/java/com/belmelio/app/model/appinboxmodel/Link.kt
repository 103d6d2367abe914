package com.belmelio.app.model.appinboxmodel

import android.os.Parcel
import android.os.Parcelable

/**
 * One link of an inbox message's action: type "kv" carries kv, type "url" carries url
 * (AppInboxAdapter reads the first link).
 */
data class Link(
    val type: String,
    val kv: Kv,
    val url: UrlX
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        kv.writeToParcel(parcel, flags)
        url.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Link> {
        override fun createFromParcel(parcel: Parcel): Link {
            // Read in the write order: type, kv, url.
            return Link(parcel.readString()!!, Kv.CREATOR.createFromParcel(parcel), UrlX.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Link?> {
            return arrayOfNulls(size)
        }
    }
}
