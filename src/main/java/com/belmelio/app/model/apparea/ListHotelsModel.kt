/*
 * Gson target whose "hotels" key holds a list of HotelItemModel groups.
 */
package com.belmelio.app.model.apparea

import com.google.gson.annotations.SerializedName

data class ListHotelsModel(
    @SerializedName("hotels")
    val hotels: List<HotelItemModel>? = mutableListOf()
)
