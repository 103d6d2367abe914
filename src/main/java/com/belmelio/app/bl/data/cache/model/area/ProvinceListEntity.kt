package com.belmelio.app.bl.data.cache.model.area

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
)
