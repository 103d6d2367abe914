/*
 * Wraps one optional name as an AreaItemInterface entry for a near-by search. Each getter returns
 * that name, an empty string or a fixed constant, with a null name read as empty. The name is the
 * only state and the only value sent through a Parcel, so writeToParcel and createFromParcel move
 * just that one string.
 */
package com.belmelio.app.model.apparea

import android.os.Parcel
import android.os.Parcelable
import com.belmelio.app.bl.data.intf.AreaItemInterface
import kotlinx.parcelize.Parcelize

/**
 * Area item that stands for a near-by search.
 * */
@Parcelize
data class NearBySearchItemModel(
    val name: String? = ""
): AreaItemInterface, Parcelable {
    /**
     * Reads null as empty, so callers never get null even when the name was parcelled as null.
     */
    override fun getItemName(): String {
        return name.orEmpty()
    }

    override fun getItemCountryName(): String {
        return ""
    }

    override fun getCityName(): String {
        return ""
    }

    /**
     * Uses the same name as getItemName, since a near-by entry has no separate hotel area.
     */
    override fun getHotelAreaName(): String {
        return name.orEmpty()
    }

    override fun getAreaType(): Int {
        return 7
    }

    override fun getItemScore(): Double {
        return 0.0
    }

    override fun getSearchEngineType(): String {
        return "BelmeLio"
    }

    override fun getItemSlug(): String {
        return ""
    }

    override fun getCategoryType(): Int {
        return 7
    }

    override fun getItemUniqueSlug(): String {
        return ""
    }

    override fun getSearchCategoryType(): String {
        return ""
    }

    override fun getSearchType(): Int {
        return 11 // near-by search
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NearBySearchItemModel> {
        override fun createFromParcel(parcel: Parcel): NearBySearchItemModel {
            // Reads back the single string that writeToParcel wrote, so a null name survives the
            // round trip as null.
            return NearBySearchItemModel(parcel.readString())
        }

        override fun newArray(size: Int): Array<NearBySearchItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
