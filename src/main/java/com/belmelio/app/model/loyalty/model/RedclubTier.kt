/*
 * Carries one loyalty tier that Gson parses from the named JSON keys, and makes it Parcelable by
 * hand. writeToParcel flattens the fields in a fixed order, and the nested Creator reads them back
 * in exactly that order to rebuild the object. Any field that is added or moved must change both
 * methods together.
 */
package com.belmelio.app.model.loyalty.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RedclubTier(
    @SerializedName("benefits")
    val benefits: List<Benefit>,
    @SerializedName("room_nights")
    val roomNights: String?,
    @SerializedName("tier")
    val tier: String?,
    @SerializedName("tier_color")
    val tierColor: String?,
    @SerializedName("tier_icon")
    val tierIcon: String?,
    @SerializedName("tier_message")
    val tierMessage: String?,
    @SerializedName("tier_name")
    val tierName: String?,
    @SerializedName("is_purchase_allowed")
    val isPurchaseAllowed: Boolean?,
    @SerializedName("coin_icon")
    val coinIcon: String?,
    @SerializedName("tier_icon_disabled")
    val tierIconDisabled: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the benefit count first so the reader knows how many values follow. For two benefits,
     * the parcel starts with 2, then one value for each benefit.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(benefits.size)
        for (o in benefits) {
            parcel.writeValue(o)
        }
        parcel.writeString(this.roomNights)
        parcel.writeString(this.tier)
        parcel.writeString(this.tierColor)
        parcel.writeString(this.tierIcon)
        parcel.writeString(this.tierMessage)
        parcel.writeString(this.tierName)

        // A nullable Boolean has no direct parcel form, so a presence flag comes first. Null
        // writes 0, true writes 1 then 1, and false writes 1 then 0.
        if (this.isPurchaseAllowed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.isPurchaseAllowed) 1 else 0)
        }

        parcel.writeString(this.coinIcon)
        parcel.writeString(this.tierIconDisabled)
    }

    class Creator : Parcelable.Creator<RedclubTier> {

        override fun createFromParcel(parcel: Parcel): RedclubTier {
            val benefitsSize = parcel.readInt()
            val benefits = ArrayList<Benefit>(benefitsSize)
            var i = 0
            // Reads exactly the count written earlier. A count of 0 skips the loop and leaves an
            // empty list.
            while (i != benefitsSize) {
                benefits.add(parcel.readValue(RedclubTier::class.java.classLoader) as Benefit)
                i++
            }
            val roomNights = parcel.readString()
            val tier = parcel.readString()
            val tierColor = parcel.readString()
            val tierIcon = parcel.readString()
            val tierMessage = parcel.readString()
            val tierName = parcel.readString()

            val isPurchaseAllowed: Boolean?

            if (parcel.readInt() == 0) {
                isPurchaseAllowed = null
            } else {
                isPurchaseAllowed = parcel.readInt() != 0
            }

            val coinIcon = parcel.readString()
            val tierIconDisabled = parcel.readString()

            return RedclubTier(
                benefits,
                roomNights,
                tier,
                tierColor,
                tierIcon,
                tierMessage,
                tierName,
                isPurchaseAllowed,
                coinIcon,
                tierIconDisabled
            )
        }

        override fun newArray(size: Int): Array<RedclubTier?> {
            return arrayOfNulls<RedclubTier>(size)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RedclubTier> = Creator()

    }
}
