/*
 * Carries a cancellation policy, charge and percentage, and flattens them into a Parcel so they
 * can cross Android component boundaries.
 */
package com.belmelio.app.model.help

import android.os.Parcel
import android.os.Parcelable

data class CancellationDetail(
    val cancellation_policy: String? = "",
    val cancellation_charge: Double? = 0.0,
    val cancellation_percentage: String? = ""
):Parcelable{

    /**
     * Strings may be written as null directly, but writeDouble cannot take null, so only the
     * charge needs a flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cancellation_policy)
        // A leading 0/1 flag marks whether the nullable charge follows
        if (cancellation_charge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(cancellation_charge)
        }
        parcel.writeString(cancellation_percentage)
    }
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CancellationDetail> {
        /**
         * Reads in write order; a 0 flag gives a null charge without consuming a double, while
         * flag 1 then 12.5 gives charge 12.5.
         */
        override fun createFromParcel(parcel: Parcel) = CancellationDetail(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString()
        )
        override fun newArray(size: Int) = arrayOfNulls<CancellationDetail?>(size)
    }

}
