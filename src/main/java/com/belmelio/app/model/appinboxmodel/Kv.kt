package com.belmelio.app.model.appinboxmodel

import android.os.Parcel
import android.os.Parcelable

/**
 * The key-value pairs of an inbox link of type "kv" (AppInboxAdapter shows deep_link_key).
 */
data class Kv(
    val deep_link_key: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deep_link_key)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Kv> {
        override fun createFromParcel(parcel: Parcel): Kv {
            return Kv(parcel.readString())
        }

        override fun newArray(size: Int): Array<Kv?> {
            return arrayOfNulls(size)
        }
    }
}
