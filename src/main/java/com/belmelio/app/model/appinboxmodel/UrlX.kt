/*
 * Pairs an AndroidX value with an IosX value and parcels them by having each one write its own
 * fields into a single Parcel, AndroidX first.
 */
package com.belmelio.app.model.appinboxmodel

import android.os.Parcel
import android.os.Parcelable

data class UrlX(
    val android: AndroidX,
    val ios: IosX
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        android.writeToParcel(parcel, flags)
        ios.writeToParcel(parcel, flags)
    }
    companion object CREATOR: Parcelable.Creator<UrlX> {
        override fun createFromParcel(parcel: Parcel): UrlX {
            // The read order must mirror writeToParcel: AndroidX first, then IosX from the same
            // parcel position. Swapping them would misread the fields.
            return UrlX(
                AndroidX.CREATOR.createFromParcel(parcel),
                IosX.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UrlX?> {
            return arrayOfNulls(size)
        }
    }

}
