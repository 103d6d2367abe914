/*
 * Holds one add-on item's properties, with a default for each, and lets the item travel between
 * Android components as a Parcelable. retrieveResponseData hands back the item itself.
 * writeToParcel writes every property in declaration order. The nested Creator reads them back in
 * that same order and passes them to the constructor by position. Any added, removed or reordered
 * property must change the writes, the reads and the constructor order together, or values land in
 * the wrong fields.
 */
package com.belmelio.app.model.help

import android.os.Parcel
import android.os.Parcelable
import unnamed.ResponseDataHolder

data class EcLsInfoItem(
    val pre_selected: Boolean = false,
    val sub_category: Int=0,
    val defaultCount: Int=0,
    val description: String="",
    val isPahAvailable: Boolean=false,
    val includeInNudge: Boolean=false,
    val available_quantity: Int=0,
    val isNightMultiply: Boolean=false,
    val maxCount: Int=0,
    val breakfastMenu: String?=null,
    val price: Double=0.0,
    val isUserSelectedCount: Boolean=false,
    val currency: String="",
    val isPaxMultiply: Boolean=false,
    val info: String="",
    val image_url: String?=null,
    val isBreakfastType: Boolean=false,
    val termsAndCondition: String?=null,
    val isRoomMultiply: Boolean=false,
    val cutOffDay: String?=null,
    val poweredByLogo: String?=null,
    val isRefundable: Boolean=false,
    val name: String="",
    val cutOffTime: String?=null,
    val category: String="",
    val site_add_on_id: Int=0,
) : ResponseDataHolder<EcLsInfoItem>, Parcelable {
    /**
     * Returns this same instance; nothing is copied.
     */
    override fun retrieveResponseData(): EcLsInfoItem = this

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans go out as 1 or 0, and the Creator treats any nonzero int as true.
        parcel.writeInt(if (pre_selected) 1 else 0)
        parcel.writeInt(sub_category)
        parcel.writeInt(defaultCount)
        // Non-null strings are read back with !!, so a null in one of those positions makes
        // createFromParcel throw a NullPointerException.
        parcel.writeString(description)
        parcel.writeInt(if (isPahAvailable) 1 else 0)
        parcel.writeInt(if (includeInNudge) 1 else 0)
        parcel.writeInt(available_quantity)
        parcel.writeInt(if (isNightMultiply) 1 else 0)
        parcel.writeInt(maxCount)
        // Nullable strings such as this one can be written and read back as null.
        parcel.writeString(breakfastMenu)
        parcel.writeDouble(price)
        parcel.writeInt(if (isUserSelectedCount) 1 else 0)
        parcel.writeString(currency)
        parcel.writeInt(if (isPaxMultiply) 1 else 0)
        parcel.writeString(info)
        parcel.writeString(image_url)
        parcel.writeInt(if (isBreakfastType) 1 else 0)
        parcel.writeString(termsAndCondition)
        parcel.writeInt(if (isRoomMultiply) 1 else 0)
        parcel.writeString(cutOffDay)
        parcel.writeString(poweredByLogo)
        parcel.writeInt(if (isRefundable) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(cutOffTime)
        parcel.writeString(category)
        parcel.writeInt(site_add_on_id)
    }

    /**
     * 0 means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<EcLsInfoItem> {
        override fun createFromParcel(parcel: Parcel): EcLsInfoItem {
            // Arguments are positional: the n-th read fills the n-th constructor parameter. For
            // example, the fourth read is a string and fills description.
            return EcLsInfoItem(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EcLsInfoItem?> {
            // Returns an array of the requested size, with every slot null.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EcLsInfoItem> = Creator()
    }

}
