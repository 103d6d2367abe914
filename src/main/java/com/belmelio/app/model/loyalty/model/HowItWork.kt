/*
 * Gson-mapped step with an image, subtitle and title that can also travel through an Android
 * Parcel, with writeToParcel and CREATOR agreeing on field order.
 */
package com.belmelio.app.model.loyalty.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HowItWork(
    @SerializedName("image")
    val image: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("title")
    val title: String?
) : Parcelable {
    /**
     * Writes the three strings in constructor order, and writeString accepts nulls.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(subtitle)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HowItWork> {
        override fun createFromParcel(parcel: Parcel): HowItWork {
            // Reads in the same order as they were written, so the positional arguments line up
            // with image, subtitle and title.
            return HowItWork(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HowItWork?> {
            return arrayOfNulls(size)
        }
    }
}
