/*
 * Describes an icon by its content_type, key, poster and url strings, and parcels those four
 * values in declaration order.
 */
package com.belmelio.app.model.appinboxmodel

import android.os.Parcel
import android.os.Parcelable

/**
 * Being a plain class rather than a data class, Icon compares by reference and has no generated
 * copy.
 */
class Icon(
    val content_type: String,
    val key: String,
    val poster: String,
    val url: String

):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content_type)
        parcel.writeString(key)
        parcel.writeString(poster)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Icon> = Creator()
    }

    class Creator : Parcelable.Creator<Icon> {
        /**
         * Reads follow the write order exactly, and a null in any slot makes !! throw
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): Icon {
            return Icon(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Icon?> {
            return arrayOfNulls(size)
        }
    }
}
