/*
 * Holds one charge line from JSON (title, value, color and two optional flags) and writes it into
 * a Parcel field by field, with CREATOR reading it back in the same order. It is embedded inline
 * in BookingCancelInfoModel's parcel, so a change to its layout also shifts the fields read after
 * the charge list there.
 */
package com.belmelio.app.model.booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import unnamed.ParcelHelper

data class ChargesModel(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("is_amount_negative")
    val isAmountNegative: Boolean? = false,
    @SerializedName("is_redpoint_amount")
    val isRedPoint:Boolean ?= false
) : Parcelable {

    /**
     * The write order here must match the argument order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(value)
        parcel.writeString(color)
        // Nullable booleans: 0 for null, otherwise a presence flag followed by the value
        if (isAmountNegative == null) {
            parcel.writeInt(0)
        } else {
            // createFromParcel reads this back as two ints, the flag and then the value, with
            // nonzero meaning true.
            ParcelHelper.writeIntAndBoolean(parcel, 1, isAmountNegative)
        }
        if (isRedPoint == null) {
            parcel.writeInt(0)
        } else {
            ParcelHelper.writeIntAndBoolean(parcel, 1, isRedPoint)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChargesModel> {
        override fun createFromParcel(parcel: Parcel): ChargesModel {
            return ChargesModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ChargesModel?> {
            return arrayOfNulls(size)
        }
    }
}
