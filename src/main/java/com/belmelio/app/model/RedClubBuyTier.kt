/*
 * Carries one tier's pricing, expiry and discount strings, filled by Gson from the annotated JSON
 * keys, and passes it between Android components as a Parcelable through writeToParcel and the
 * Creator exposed as CREATOR.
 */
package com.belmelio.app.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RedClubBuyTier(
    @field:SerializedName("id")
    val id: String? = null,
    @field:SerializedName("tier")
    val tier: String? = null,
    @field:SerializedName("tier_name")
    val tierName: String? = null,
    @field:SerializedName("currency")
    val currency: String? = null,
    @field:SerializedName("currency_symbol")
    val currencySymbol: String? = null,
    @field:SerializedName("price")
    val price: String? = null,
    @field:SerializedName("expiry_days")
    val expiryDays: String? = null,
    @field:SerializedName("expiry_months")
    val expiryMonths: String? = null,
    @field:SerializedName("discount_percent")
    val discountPercent: String? = null,
    var redClubLogo: String? = "",
) : Parcelable {

    /**
     * Writes the ten fields in declaration order; createFromParcel must read them back in this
     * same order, so any added or moved field changes both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(tier)
        dest.writeString(tierName)
        dest.writeString(currency)
        dest.writeString(currencySymbol)
        dest.writeString(price)
        dest.writeString(expiryDays)
        dest.writeString(expiryMonths)
        dest.writeString(discountPercent)
        dest.writeString(redClubLogo)
    }

    class Creator : Parcelable.Creator<RedClubBuyTier> {
        /**
         * Null strings written by writeToParcel come back as null, so a null logo replaces the
         * empty-string default.
         */
        override fun createFromParcel(source: Parcel): RedClubBuyTier = RedClubBuyTier(
            id = source.readString(),
            tier = source.readString(),
            tierName = source.readString(),
            currency = source.readString(),
            currencySymbol = source.readString(),
            price = source.readString(),
            expiryDays = source.readString(),
            expiryMonths = source.readString(),
            discountPercent = source.readString(),
            redClubLogo = source.readString(),
        )

        override fun newArray(size: Int): Array<RedClubBuyTier?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RedClubBuyTier> = Creator()
    }

    /**
     * Zero: no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }
}
