/*
 * Carries three strings (og, replacements and text) and writes them to a Parcel in that order,
 * which createFromParcel reads back in the same order.
 */
package com.belmelio.app.model.appinboxmodel

import android.os.Parcel
import android.os.Parcelable

data class CopyText(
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
        val CREATOR: Parcelable.Creator<CopyText> = Creator()
    }

    class Creator : Parcelable.Creator<CopyText> {
        /**
         * Each readString()!! throws NullPointerException if the written string was null, so none
         * of the three may be null.
         */
        override fun createFromParcel(parcel: Parcel): CopyText {
            return CopyText(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CopyText?> {
            return arrayOfNulls(size)
        }
    }
}
