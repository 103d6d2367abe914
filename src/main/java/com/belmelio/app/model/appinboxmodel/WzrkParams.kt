/*
 * Carries two string fields and an Int and makes them Parcelable. The strings are written in
 * declaration order, then the Int, and CREATOR reads them back in that same sequence.
 */
package com.belmelio.app.model.appinboxmodel

import android.os.Parcel
import android.os.Parcelable

data class WzrkParams(
    val wzrk_id: String,
    val wzrk_pivot: String,
    val wzrk_ttl: Int
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(wzrk_id)
        parcel.writeString(wzrk_pivot)
        parcel.writeInt(wzrk_ttl)
    }
    companion object CREATOR: Parcelable.Creator<WzrkParams> {
        override fun createFromParcel(parcel: Parcel): WzrkParams {
            // The arguments follow the write order, two readString calls then readInt; the !!
            // throws if either string was parcelled as null.
            return WzrkParams(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<WzrkParams?> {
            return arrayOfNulls(size)
        }
    }

}
