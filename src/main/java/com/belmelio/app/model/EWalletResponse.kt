/*
 * Holds one e-wallet's details as Gson maps them from JSON keys, and is Parcelable so it can be
 * passed in Android bundles or intents. writeToParcel writes the fields in a fixed order, and the
 * Parcel constructor reads them back in that same order. CREATOR is what the platform calls to
 * rebuild instances.
 */
package com.belmelio.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EWalletResponse(
    @SerializedName("category")
    var category: String? = "",

    @SerializedName("name")
    var name: String? = "",

    @SerializedName("balance")
    var balance: Double? = 0.0,

    @SerializedName("linked_since")
    var linkedSince: String? = "",

    @SerializedName("point_balance")
    var pointBalance: Double? = 0.0,

    @SerializedName("updated")
    var updated: String? = "",

    @SerializedName("currency")
    var currency: String? = "",

    @SerializedName("currency_symbol")
    var currencySymbol: String? = "",

    @SerializedName("display_text")
    var displayText: String? = "",

    @SerializedName("icon_url")
    var iconUrl: String? = "",

    @SerializedName("code")
    var code: String? = "",

    @SerializedName("type")
    var type: String? = "",

    @SerializedName("balance_type")
    var balanceType: String? = "",

    var showCategory: Boolean? = true
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. The nullable numbers and
     * the Boolean each come after a 0/1 presence flag, so a 0 yields null without reading a value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(name)
        // A presence flag comes before the value: a balance of 12.5 writes 1 then 12.5, while null
        // writes only 0, and the reader matches that by skipping readDouble.
        if (balance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(balance!!)
        }
        parcel.writeString(linkedSince)
        if (pointBalance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(pointBalance!!)
        }
        parcel.writeString(updated)
        parcel.writeString(currency)
        parcel.writeString(currencySymbol)
        parcel.writeString(displayText)
        parcel.writeString(iconUrl)
        parcel.writeString(code)
        parcel.writeString(type)
        parcel.writeString(balanceType)
        // The Boolean is stored as two ints: null writes 0, true writes 1 then 1, and false writes
        // 1 then 0.
        if (showCategory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showCategory!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR because Android looks up that static field to unparcel. newArray returns
     * an all-null array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<EWalletResponse> {
        override fun createFromParcel(parcel: Parcel): EWalletResponse {
            return EWalletResponse(parcel)
        }

        override fun newArray(size: Int): Array<EWalletResponse?> {
            return arrayOfNulls(size)
        }
    }


}
