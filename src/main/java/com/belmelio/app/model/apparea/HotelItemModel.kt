/*
 * Wraps a named, slug-keyed list of HotelModel entries so it can appear among AreaItemInterface
 * items, with fixed type codes and an empty city, country and score. The list is parceled as a
 * presence flag, then a size, then each hotel in turn. The Parcel constructor must read in that
 * same order.
 */
package com.belmelio.app.model.apparea

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.belmelio.app.bl.data.intf.AreaItemInterface
import com.belmelio.app.model.HotelModel

data class HotelItemModel(
    @SerializedName("hotels")
    val hotels: List<HotelModel>? = mutableListOf(),
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("slug")
    val slug: String? = "",
    @SerializedName("custom_url")
    val customUrl: String? = "",
    @SerializedName("subtitle")
    val subtitle: String? = ""
) : Parcelable, AreaItemInterface {
    /**
     * A leading 0 restores hotels as null. Otherwise the next int is the count, and each hotel is
     * read by HotelModel.CREATOR. An empty list comes back as an empty list, not null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { HotelModel.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Example: two hotels write 1, 2, then both hotels, then the four strings. A null list writes
     * only 0 before the strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (hotels == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hotels.size)
            for (model in hotels) {
                model.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(name)
        parcel.writeString(slug)
        parcel.writeString(customUrl)
        parcel.writeString(subtitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Always 5, the same code getAreaType returns, whatever the contents.
     */
    override fun getCategoryType(): Int {
        return 5
    }

    override fun getAreaType(): Int {
        return 5
    }

    override fun getHotelAreaName(): String {

        return name ?: ""
    }

    override fun getCityName(): String {
        return ""
    }

    override fun getItemScore(): Double {
        return 0.0
    }

    /**
     * Gives "" when slug is null, and getItemUniqueSlug returns the same value.
     */
    override fun getItemSlug(): String {
        return slug ?: ""
    }

    override fun getItemUniqueSlug(): String {
        return slug ?: ""
    }

    override fun getSearchEngineType(): String {
        return "BelmeLio"
    }

    override fun getSearchCategoryType(): String {
        return "property"
    }

    override fun toString(): String {
        return "HotelItemModel(hotels=$hotels, name=$name, slug=$slug, customUrl=$customUrl, subtitle=$subtitle)"
    }

    override fun getItemCountryName(): String {
        return ""
    }

    override fun getSearchType(): Int {
        return 11
    }

    override fun getItemName(): String {
        return name ?: ""
    }

    companion object CREATOR : Parcelable.Creator<HotelItemModel> {
        override fun createFromParcel(parcel: Parcel): HotelItemModel {
            return HotelItemModel(parcel)
        }

        override fun newArray(size: Int): Array<HotelItemModel?> {
            return arrayOfNulls(size)
        }
    }


}
