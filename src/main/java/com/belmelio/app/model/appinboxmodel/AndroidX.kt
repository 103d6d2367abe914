/*
 * Holds the strings og, replacements and text, and moves them through a Parcel by hand. The write
 * order and the read order must match, and a null read fails its non-null assertion.
 */
package com.belmelio.app.model.appinboxmodel

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AndroidX(
    val og: String,
    val replacements: String,
    val text: String
): Parcelable {
    // Parcelable members that @Parcelize generates (the plugin does not run in this build).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(og)
        parcel.writeString(replacements)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AndroidX> {
        override fun createFromParcel(parcel: Parcel): AndroidX {
            // The reads run left to right, so each argument gets the string written in the same
            // position.
            return AndroidX(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AndroidX?> {
            return arrayOfNulls(size)
        }
    }
}
