/*
 * Acts as a placeholder entry in lists of AreaItemInterface items and carries only the loadMore
 * flag. Every interface getter returns an empty string, 0.0 or -1 in place of real data. It is
 * Parcelable: it writes a presence marker and then the flag, and the CREATOR companion reads the
 * ints back in that same order.
 */
package com.belmelio.app.model.apparea

import android.os.Parcel
import android.os.Parcelable
import com.belmelio.app.bl.data.intf.AreaItemInterface

data class DummyLoadMore(
        val loadMore: Boolean? = true
): AreaItemInterface, Parcelable {
    override fun getItemName(): String {
        return String()
    }

    override fun getCityName(): String {
        return String()
    }

    override fun getItemUniqueSlug(): String {
        return String()
    }

    override fun getItemSlug(): String {
        return String()
    }

    override fun getHotelAreaName(): String {
        return String()
    }

    override fun getItemCountryName(): String {
        return String()
    }

    override fun getItemScore(): Double {
        return 0.0
    }

    override fun getAreaType(): Int {
        return -1
    }

    override fun getSearchType(): Int {
        return -1
    }

    override fun getCategoryType(): Int {
        return -1
    }

    override fun getSearchCategoryType(): String {
        return String()
    }

    override fun getSearchEngineType(): String {
        return String()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes one int for null and two ints otherwise: null gives [0], true gives [1, 1] and false
     * gives [1, 0]. createFromParcel relies on this exact order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (loadMore == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (loadMore) 1 else 0)
        }
    }

    /**
     * Naming the companion CREATOR exposes it as the static field that Android's Parcelable
     * mechanism looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<DummyLoadMore> {
        override fun createFromParcel(parcel: Parcel): DummyLoadMore {
            // A leading 0 marks a null value, otherwise the flag follows
            return DummyLoadMore(if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<DummyLoadMore?> {
            return arrayOfNulls(size)
        }
    }


}
