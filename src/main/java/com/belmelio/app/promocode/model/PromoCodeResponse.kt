/*
 * Holds one page of promo results, with the paging values kept as strings. Gson parses it, and
 * promos has no SerializedName, so its JSON key is the field name. It can be passed through a
 * Parcel. The list is written as a presence flag, then a size, then items, so a null list and an
 * empty list stay distinct. Each item uses PromosItem's own parcel methods.
 */
package com.belmelio.app.promocode.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromoCodeResponse(
        @field:SerializedName("next_page")
        val nextPage: String? = null,
        @field:SerializedName("total_pages")
        val totalPages: String? = null,
        val promos: List<PromosItem>? = null,
        @field:SerializedName("current_page")
        val currentPage: String? = null,
        @field:SerializedName("total_entries")
        val totalEntries: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<PromosItem>(size)
                for (i in 0 until size) {
                    list.add(PromosItem.CREATOR.createFromParcel(parcel))
                }
                list
            },
            parcel.readString(),
            parcel.readString()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nextPage)
        parcel.writeString(totalPages)
        // Presence flag, then the size, then each item
        val promos = promos
        if (promos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(promos.size)
            for (item in promos) {
                item.writeToParcel(parcel, flags)
            }
        }
        // These are written after the list, matching the order the constructor reads them.
        parcel.writeString(currentPage)
        parcel.writeString(totalEntries)
    }

    companion object CREATOR : Parcelable.Creator<PromoCodeResponse> {
        override fun createFromParcel(parcel: Parcel): PromoCodeResponse {
            return PromoCodeResponse(parcel)
        }

        override fun newArray(size: Int): Array<PromoCodeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
