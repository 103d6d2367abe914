/*
 * Gson-mapped result of unlinking an e-wallet, carrying a payment channel, a redirect flag, a
 * target URL and its URL type. It is Parcelable, with the same write-then-read order as its
 * constructor.
 */
package com.belmelio.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EWalletUnlinkResponse(
    @SerializedName("payment_channel")
    val paymentChannel: String?,
    @SerializedName("redirect")
    val redirect: Boolean?,
    @SerializedName("target_url")
    val targetUrl: String?,
    @SerializedName("url_type")
    val urlType: String?
) : Parcelable {
    /**
     * The field order must mirror writeToParcel. The redirect Boolean is read as a presence int
     * followed by a 0/1 value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentChannel)
        if (redirect == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Because redirect is a val, the smart cast makes it non-null here, so no !! is
            // needed.
            parcel.writeInt(if (redirect) 1 else 0)
        }
        parcel.writeString(targetUrl)
        parcel.writeString(urlType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EWalletUnlinkResponse> {
        override fun createFromParcel(parcel: Parcel): EWalletUnlinkResponse {
            return EWalletUnlinkResponse(parcel)
        }

        override fun newArray(size: Int): Array<EWalletUnlinkResponse?> {
            return arrayOfNulls(size)
        }
    }
}
