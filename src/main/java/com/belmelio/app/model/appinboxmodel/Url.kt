/*
 * Pairs an Android value with an Ios value and parcels them by having each one write itself into
 * the same Parcel, Android first.
 */
package com.belmelio.app.model.appinboxmodel

import android.os.Parcel
import android.os.Parcelable

data class Url(
    val android: Android,
    val ios: Ios
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        android.writeToParcel(parcel,flags)
        ios.writeToParcel(parcel,flags)
    }
    companion object CREATOR: Parcelable.Creator<Url> {
        override fun createFromParcel(parcel: Parcel): Url {
            // Both nested creators read from one shared parcel, so Android has to be read before
            // Ios to match the order that writeToParcel wrote them.
            return Url(
                Android.CREATOR.createFromParcel(parcel),
                Ios.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Url?> {
            return arrayOfNulls(size)
        }
    }

}
