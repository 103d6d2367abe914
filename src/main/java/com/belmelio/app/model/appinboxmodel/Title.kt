/*
 * Holds the four string fields of an inbox title and makes them Parcelable so Android can pass
 * them between components. writeToParcel writes the strings in declaration order, and CREATOR
 * rebuilds a Title by reading them back in that same order.
 */
package com.belmelio.app.model.appinboxmodel

import android.os.Parcel
import android.os.Parcelable

data class Title(
    val color: String,
    val og: String,
    val replacements: String,
    val text: String
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
        parcel.writeString(og)
        parcel.writeString(replacements)
        parcel.writeString(text)
    }
    companion object CREATOR: Parcelable.Creator<Title> {
        override fun createFromParcel(parcel: Parcel): Title {
            // The reads must match the write order exactly, because Parcel keeps no field names; a
            // string written as null makes the !! throw NullPointerException.
            return Title(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Title?> {
            return arrayOfNulls(size)
        }
    }
}
