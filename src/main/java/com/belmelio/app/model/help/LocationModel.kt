/*
 * Carries a latitude and longitude as strings, plus a site address that defaults to empty, and
 * makes them Parcelable so they can pass between Android components. writeToParcel writes the
 * three strings in order, and Creator reads them back in that same order.
 */
package com.belmelio.app.model.help

import android.os.Parcel
import android.os.Parcelable

data class LocationModel(val latitude: String,
                         val longitude: String,
                         val site_address: String = ""): Parcelable{
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LocationModel> = LocationModel.Creator()
    }

    class Creator : Parcelable.Creator<LocationModel> {
        override fun createFromParcel(source: Parcel): LocationModel {
            // The !! assertions throw if any slot reads null; writeToParcel writes only the
            // non-null fields, so parcels it produced always pass.
            return LocationModel(source.readString()!!, source.readString()!!, source.readString()!!)
        }

        override fun newArray(size: Int): Array<LocationModel?> {
            return arrayOfNulls<LocationModel>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(latitude)
        dest.writeString(longitude)
        dest.writeString(site_address)
    }
}
