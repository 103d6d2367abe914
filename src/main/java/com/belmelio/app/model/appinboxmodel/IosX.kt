package com.belmelio.app.model.appinboxmodel

import android.os.Parcel
import android.os.Parcelable

/**
 * The iOS text of an inbox link url (UrlX), the twin of Ios as AndroidX is of Android.
 */
data class IosX(
    val og: String,
    val replacements: String,
    val text: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(og)
        parcel.writeString(replacements)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IosX> {
        override fun createFromParcel(parcel: Parcel): IosX {
            return IosX(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<IosX?> {
            return arrayOfNulls(size)
        }
    }
}
