/*
 * Holds one popular area of a city, with name, slug, coordinates and distance read from JSON by
 * Moshi, and exposes it through the hotel-area and area-item interfaces. Most interface getters
 * return fixed values, while name, slug and the two popular fields supply the area, city and
 * country names. The object travels as a Parcel, so writeToParcel and the Parcel constructor must
 * handle the same eight values in the same order.
 */
package com.belmelio.app.model

import android.os.Parcel
import android.os.Parcelable
import com.belmelio.app.bl.data.intf.AreaItemInterface
import com.belmelio.app.intf.HotelAreaItem
import java.io.Serializable
import com.squareup.moshi.Json

data class PopularCityAreaListModel(
    @Json(name = "name")
    val name: String,
    @Json(name = "slug")
    val slug: String,
    @Json(name = "latitude")
    val latitude: String,
    @Json(name = "longitude")
    val longitude: String,
    @Json(name = "distance")
    val distance: String?,
    override var isChecked: Boolean,
    var popularCountryName: String = "",
    var popularCityName: String = ""
) : Parcelable, Serializable, HotelAreaItem, AreaItemInterface, Comparable<PopularCityAreaListModel> {

    /**
     * Reads the values in the exact order writeToParcel writes them; only distance may come back
     * null, the other strings are asserted non-null with !!, and any nonzero int becomes isChecked
     * true.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!,parcel.readString()!!,
        parcel.readString()!!, parcel.readString()!!,parcel.readString(),
        parcel.readInt() != 0,parcel.readString()!!, parcel.readString()!!
    )

    override fun getSearchType(): Int = -1

    override fun getCountryName(): String = popularCountryName

    override fun getCityName(): String = popularCityName

    override fun getSearchEngineType(): String = "Innvista"

    override fun getAreaType(): Int = 8

    override fun getHotelAreaName(): String = name

    override fun getHotelAreaSlug(): String = slug

    override fun getCategoryType(): Int = -1

    override fun getItemUniqueSlug(): String {
        return ""
    }

    override fun getItemSlug(): String {
        return ""
    }

    override fun getSearchAreaSlug(): String? {
        return null
    }

    override fun getItemScore(): Double = 0.0

    override fun getSearchCategoryType(): String  ="";

    override fun setUpdatedName(updatedName: String?) {

    }

    override fun getItemName(): String  = name

    override fun getItemCountryName(): String {
        return ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(slug)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(distance)
        // The boolean is stored as the int 1 or 0 because the Parcel constructor rebuilds it with
        // != 0.
        parcel.writeInt(if(isChecked) 1 else 0)
        parcel.writeString(popularCountryName)
        parcel.writeString(popularCityName)
    }

    companion object CREATOR : Parcelable.Creator<PopularCityAreaListModel> {
        override fun createFromParcel(parcel: Parcel): PopularCityAreaListModel {
            return PopularCityAreaListModel(parcel)
        }

        override fun newArray(size: Int): Array<PopularCityAreaListModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Sorting uses only the slug, compared case-sensitively by character code, so "B" sorts before
     * "a"; two areas with equal slugs compare as 0 even when their other fields differ.
     */
    override fun compareTo(other: PopularCityAreaListModel): Int {
        return slug.compareTo(other.slug)
    }
}
