/*
 * Holds three non-null strings, og, replacements and text, and copies them to and from a Parcel by
 * hand. The reads must follow the write order, and each read is asserted non-null to match the
 * field types.
 */
package com.belmelio.app.model.appinboxmodel

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Android(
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

    companion object CREATOR : Parcelable.Creator<Android> {
        override fun createFromParcel(parcel: Parcel): Android {
            // Kotlin evaluates the arguments left to right, so the three reads line up with the
            // three writes.
            return Android(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Android?> {
            return arrayOfNulls(size)
        }
    }
}
