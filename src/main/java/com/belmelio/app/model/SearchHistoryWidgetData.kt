/*
 * Holds one saved search's area, dates, city, country and search type in a data class that Gson
 * maps to and from JSON and Java serialization can write.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SearchHistoryWidgetData(
    @SerializedName("location")
    var areaSlug: String?,
    @SerializedName("check_in_date")
    var checkInDate: String?,
    @SerializedName("check_out_date")
    var checkOutDate: String?,
    val checkInTime: Long,
    val checkOutTime: Long,
    @SerializedName("state")
    val citySlug: String?,
    @SerializedName("country")
    val countryName: String?,
    val areaName:String?,
    var areaDetail: String?,
    @SerializedName("search_type")
    val searchCategory:String?,
    var searchType:Int,
    val domainName:String?,
    val search_area_slug:String?,
    var uniqueSlug:String?=""
) :Serializable
