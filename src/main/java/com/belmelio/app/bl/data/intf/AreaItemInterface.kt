package com.belmelio.app.bl.data.intf

import android.os.Parcelable

/**
 * Extends Parcelable, so every implementation must be writable to a Parcel. Every kind of area
 * item implements the first seven members; the others have defaults for the kinds that lack
 * them (no name, city or country, no search type, not checked).
 */
interface AreaItemInterface: Parcelable {
    fun getAreaType(): Int
    fun getCategoryType(): Int
    fun getHotelAreaName(): String?
    fun getItemSlug(): String
    fun getItemUniqueSlug(): String
    fun getSearchEngineType(): String?
    fun getItemScore(): Double?

    fun getItemName(): String? = null
    fun getCityName(): String? = null
    fun getItemCountryName(): String? = null
    fun getSearchType(): Int = -1
    fun getSearchCategoryType(): String? = null
    fun getSearchAreaSlug(): String? = null
    fun setUpdatedName(updatedName: String?) {}
    var isChecked: Boolean
        get() = false
        set(value) {}
}
