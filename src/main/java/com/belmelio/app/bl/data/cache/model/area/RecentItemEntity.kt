/*
 * Holds one recent search and presents it through AreaItemInterface with fixed type codes and a
 * zero score. Its four var fields, the two search times and the two item flags, can be changed
 * after construction. writeToParcel and the CREATOR companion move all twenty-one fields through a
 * Parcel in one shared order, which the two must keep in step.
 */
package com.belmelio.app.bl.data.cache.model.area

import android.os.Parcel
import android.os.Parcelable
import com.belmelio.app.bl.data.intf.AreaItemInterface

/**
 * One row of rd_recent_item (a recent search), in the column order in which RecentItemDaoImpl builds
 * it from a cursor. Shown in the search lists as category 6 (recent).
 */
data class RecentItemEntity(
    val slug: String,
    val uniqueSlug: String,
    val category: String?,
    val fullName: String?,
    val name: String?,
    val detailName: String?,
    val countryName: String?,
    val subtitle: String?,
    var searchTimeBelmeLio: Long?,
    var searchTimeLongStay: Long?,
    var isLongStayItem: Boolean?,
    var isBelmeLioItem: Boolean?,
    val isHotelSearch: Boolean?,
    val customUrl: String?,
    val provinceId: String?,
    val cityId: String?,
    val subCityId: String?,
    val districtId: String?,
    val areaId: String?,
    val appImage: String?,
    val genericAppImage: String?
) : AreaItemInterface {

    /**
     * Fixed at 6 whatever the category text says, so a recent city reports 6 here, not the 1 that
     * ProvinceListEntity.getAreaType gives for "city".
     */
    override fun getAreaType(): Int = 6

    override fun getCategoryType(): Int = 6

    override fun getHotelAreaName(): String? = name

    override fun getItemSlug(): String = slug

    override fun getItemUniqueSlug(): String = uniqueSlug

    override fun getSearchEngineType(): String = "BelmeLio"

    /**
     * Always 0.0 and never null, unlike the area entity's weightage score.
     */
    override fun getItemScore(): Double = 0.0

    override fun getItemName(): String? = name

    override fun getItemCountryName(): String? = countryName

    override fun getSearchCategoryType(): String? = category

    /**
     * Writes the fields in constructor order. The Long and Boolean fields go through writeValue so
     * that a null survives, and the var fields are written with whatever values they hold at that
     * moment.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(slug)
        parcel.writeString(uniqueSlug)
        parcel.writeString(category)
        parcel.writeString(fullName)
        parcel.writeString(name)
        parcel.writeString(detailName)
        parcel.writeString(countryName)
        parcel.writeString(subtitle)
        parcel.writeValue(searchTimeBelmeLio)
        parcel.writeValue(searchTimeLongStay)
        parcel.writeValue(isLongStayItem)
        parcel.writeValue(isBelmeLioItem)
        parcel.writeValue(isHotelSearch)
        parcel.writeString(customUrl)
        parcel.writeString(provinceId)
        parcel.writeString(cityId)
        parcel.writeString(subCityId)
        parcel.writeString(districtId)
        parcel.writeString(areaId)
        parcel.writeString(appImage)
        parcel.writeString(genericAppImage)
    }

    override fun describeContents(): Int = 0

    /**
     * Reads back in the same order; both slugs map a null back to an empty string because their
     * parameters are non-null.
     */
    companion object CREATOR : Parcelable.Creator<RecentItemEntity> {
        private val loader = RecentItemEntity::class.java.classLoader

        // Reads in writeToParcel's order.
        override fun createFromParcel(parcel: Parcel): RecentItemEntity = RecentItemEntity(
            parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readValue(loader) as Long?, parcel.readValue(loader) as Long?,
            parcel.readValue(loader) as Boolean?, parcel.readValue(loader) as Boolean?,
            parcel.readValue(loader) as Boolean?, parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<RecentItemEntity?> = arrayOfNulls(size)
    }
}
