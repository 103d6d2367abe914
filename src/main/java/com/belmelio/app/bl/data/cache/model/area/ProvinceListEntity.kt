/*
 * Holds one area record and exposes it to search code through AreaItemInterface: getAreaType maps
 * the category text to a numeric code, getCategoryType reuses that code, and the other getters
 * hand back single fields, filling defaults where the interface needs a non-null value.
 * writeToParcel and the CREATOR companion carry every constructor field across a Parcel in one
 * fixed order, so the two must be changed together. A field added to the constructor also needs a
 * write and a read at the matching position.
 */
package com.belmelio.app.bl.data.cache.model.area

import android.os.Parcel
import android.os.Parcelable
import com.belmelio.app.bl.data.intf.AreaItemInterface
import com.google.gson.annotations.SerializedName

/**
 * One area (province, city, district...) as /api/v14/areas sends it in `province` and as the
 * rd_province table keeps it: the JSON names are the column names, in the column order in which
 * ProvinceDaoImpl builds it from a cursor.
 */
data class ProvinceListEntity(
    @SerializedName("unique_slug")
    val uniqueSlug: String,
    @SerializedName("category")
    val category: String?,
    @SerializedName("full_name")
    val fullName: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("country_name")
    val countryName: String?,
    @SerializedName("detail_name")
    val detailName: String?,
    @SerializedName("hotels_count")
    val hotelsCount: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("weightage")
    val weightage: Double?,
    @SerializedName("child_weightage")
    val childWeightage: Double?,
    @SerializedName("province_id")
    val provinceId: String?,
    @SerializedName("city_id")
    val cityId: String?,
    @SerializedName("sub_city_id")
    val subCityId: String?,
    @SerializedName("district_id")
    val districtId: String?,
    @SerializedName("area_id")
    val areaId: String?,
    @SerializedName("zoom_level")
    val zoomLevel: String?,
    @SerializedName("app_image")
    val appImage: String?,
    @SerializedName("generic_app_image")
    val genericAppImage: String?,
    @SerializedName("hotels_text")
    val hotelsText: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("popular_destination")
    val isPopularDestination: Boolean?,
    @SerializedName("longstay_destination")
    val isKkPopularDestination: Boolean?,
    @SerializedName("default_cut_off_time")
    val defaultCutOffTime: Double?,
    @SerializedName("default_currency_symbol")
    val defaultCurrencySymbol: String?,
    @SerializedName("city_avg_price")
    val cityAvgPrice: Double?,
    @SerializedName("city_cut_off_time")
    val cityCutOffTime: Double?,
    @SerializedName("converted_currency_symbol")
    val convertedCurrencySymbol: String?,
    @SerializedName("converted_avg_price")
    val convertedAvgPrice: Double?,
    @SerializedName("avg_price")
    val avgPrice: Double?,
    @SerializedName("is_popular")
    val isPopular: Boolean?,
    @SerializedName("is_popular_on_city")
    val isPopularOnCity: Boolean?
) : AreaItemInterface {

    /**
     * Search category types: 1 city, 2 district, 3 sub city, 4 area (SearchQueryView); a province
     * is 0.
     */
    override fun getAreaType(): Int = when (category) {
        "city" -> 1
        "district" -> 2
        "sub_city" -> 3
        "area" -> 4
        else -> 0
    }

    // Same code as getAreaType, so a category of "sub_city" gives 3 from both, and an unknown or
    // null category gives 0 from both.
    override fun getCategoryType(): Int = getAreaType()

    override fun getHotelAreaName(): String? = name

    // A null slug is returned as an empty string, since this getter's type is non-null.
    override fun getItemSlug(): String = slug ?: ""

    override fun getItemUniqueSlug(): String = uniqueSlug

    // A constant: every instance reports the same engine name, whatever its fields hold.
    override fun getSearchEngineType(): String = "BelmeLio"

    // The score is weightage and stays null when the answer had none; childWeightage is not used
    // here.
    override fun getItemScore(): Double? = weightage

    override fun getItemName(): String? = name

    override fun getItemCountryName(): String? = countryName

    override fun getSearchCategoryType(): String? = category

    // Writes the fields in constructor order. Strings go through writeString, and the nullable
    // Double and Boolean fields go through writeValue, which stores a type tag first. A null
    // written by either call therefore comes back as null from the matching read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uniqueSlug)
        parcel.writeString(category)
        parcel.writeString(fullName)
        parcel.writeString(name)
        parcel.writeString(slug)
        parcel.writeString(countryName)
        parcel.writeString(detailName)
        parcel.writeString(hotelsCount)
        parcel.writeString(subtitle)
        parcel.writeValue(weightage)
        parcel.writeValue(childWeightage)
        parcel.writeString(provinceId)
        parcel.writeString(cityId)
        parcel.writeString(subCityId)
        parcel.writeString(districtId)
        parcel.writeString(areaId)
        parcel.writeString(zoomLevel)
        parcel.writeString(appImage)
        parcel.writeString(genericAppImage)
        parcel.writeString(hotelsText)
        parcel.writeString(description)
        parcel.writeValue(isPopularDestination)
        parcel.writeValue(isKkPopularDestination)
        parcel.writeValue(defaultCutOffTime)
        parcel.writeString(defaultCurrencySymbol)
        parcel.writeValue(cityAvgPrice)
        parcel.writeValue(cityCutOffTime)
        parcel.writeString(convertedCurrencySymbol)
        parcel.writeValue(convertedAvgPrice)
        parcel.writeValue(avgPrice)
        parcel.writeValue(isPopular)
        parcel.writeValue(isPopularOnCity)
    }

    // Zero: the parcel holds no file descriptors.
    override fun describeContents(): Int = 0

    // Named CREATOR so the class carries the static CREATOR field that Parcelable requires. Its
    // reader maps a null uniqueSlug back to an empty string, since that constructor parameter is
    // non-null. It casts each readValue result to the boxed type written at that position, so a
    // mismatch in order would fail the cast or shift the later fields.
    companion object CREATOR : Parcelable.Creator<ProvinceListEntity> {
        /**
         * The class loader handed to every readValue call of the reader below.
         */
        private val loader = ProvinceListEntity::class.java.classLoader

        // Reads in writeToParcel's order.
        override fun createFromParcel(parcel: Parcel): ProvinceListEntity = ProvinceListEntity(
            parcel.readString() ?: "", parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readValue(loader) as Double?, parcel.readValue(loader) as Double?,
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readValue(loader) as Boolean?,
            parcel.readValue(loader) as Boolean?, parcel.readValue(loader) as Double?, parcel.readString(),
            parcel.readValue(loader) as Double?, parcel.readValue(loader) as Double?, parcel.readString(),
            parcel.readValue(loader) as Double?, parcel.readValue(loader) as Double?,
            parcel.readValue(loader) as Boolean?, parcel.readValue(loader) as Boolean?
        )

        /**
         * Returns an array of the given size with every slot null.
         */
        override fun newArray(size: Int): Array<ProvinceListEntity?> = arrayOfNulls(size)
    }
}
