/*
 * Holds og, replacements and text strings with the same layout as CopyText, and parcels them in
 * that field order.
 */
package com.belmelio.app.model.appinboxmodel

import android.os.Parcel
import android.os.Parcelable

data class Ios(
    val og: String,
    val replacements: String,
    val text: String
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(og)
        parcel.writeString(replacements)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Ios> = Creator()
    }

    class Creator : Parcelable.Creator<Ios> {
        override fun createFromParcel(parcel: Parcel): Ios {
            return Ios(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Android calls newArray when unparcelling typed arrays. The slots start as null until
         * each element is created.
         */
        override fun newArray(size: Int): Array<Ios?> {
            return arrayOfNulls(size)
        }
    }
}
