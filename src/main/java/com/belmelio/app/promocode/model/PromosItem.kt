/*
 * A promo entry with a code, heading and description that can be passed between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor read and write the fields in the same
 * order, and CREATOR rebuilds instances from that order.
 */
package com.belmelio.app.promocode.model

import android.os.Parcel
import android.os.Parcelable

data class PromosItem(
    val code: String = "",
    val heading: String? = "",
    val desc: String? = ""
) : Parcelable {

    override fun toString(): String {
        return "PromosItem(code=$code, heading=$heading, desc=$desc)"
    }

    /**
     * The !! on the first read throws if the code slot holds null; writeToParcel never writes null
     * there because code is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(heading)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromosItem> {
        override fun createFromParcel(parcel: Parcel): PromosItem {
            return PromosItem(parcel)
        }

        override fun newArray(size: Int): Array<PromosItem?> {
            return arrayOfNulls(size)
        }
    }
}
