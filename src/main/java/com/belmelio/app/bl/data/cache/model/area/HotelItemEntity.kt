/*
 * Represents a cached hotel entry that acts as an area item and can be passed through a Parcel.
 * Most interface getters return fixed constants, while the name and slug getters read the fields.
 * writeToParcel and createFromParcel must handle the four strings in the same order.
 */
package com.belmelio.app.bl.data.cache.model.area

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.NonNull
import com.belmelio.app.bl.data.intf.AreaItemInterface

data class HotelItemEntity(

    @NonNull
    val slug: String = "",

    val name: String? = "",

    val customUrl: String? = "",

    val subtitle: String? = ""

) : AreaItemInterface {
    /**
     * Country and city are not stored here, so both come back as empty strings.
     */
    override fun getItemCountryName(): String? {
        return ""
    }

    override fun getCityName(): String? {
        return ""
    }

    override fun getItemSlug(): String {
        return slug
    }

    override fun getSearchEngineType(): String {
        return "BelmeLio"
    }

    override fun getSearchCategoryType(): String {
        return "Hotel"
    }

    /**
     * These type codes are the same for every hotel entry, whatever its field values.
     */
    override fun getSearchType(): Int {
        return 11
    }

    override fun getAreaType(): Int {
        return 5
    }

    override fun getCategoryType(): Int {
        return 5
    }

    /**
     * A null name becomes an empty string, so callers never receive null.
     */
    override fun getItemName(): String {
        return name ?: ""
    }

    override fun getItemScore(): Double {
        return 0.0
    }

    override fun getItemUniqueSlug(): String {
        return slug
    }

    override fun getHotelAreaName(): String {
        return name?:""
    }


    companion object CREATOR : Parcelable.Creator<HotelItemEntity> {
        override fun createFromParcel(parcel: Parcel): HotelItemEntity {
            // The slug is read with a non-null assertion, so a null slug in the parcel throws
            // NullPointerException.
            return HotelItemEntity(parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<HotelItemEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(slug)
            writeString(name)
            writeString(customUrl)
            writeString(subtitle)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
