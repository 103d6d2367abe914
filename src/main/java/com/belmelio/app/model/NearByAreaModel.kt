/*
 * Holds the cities read from the "cities" key and returns itself as the response data.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName
import unnamed.ResponseDataHolder

data class NearByAreaModel(
    @SerializedName("cities")
    val cities: List<PopularCityAreaListModel>) : ResponseDataHolder<NearByAreaModel>{
    override fun retrieveResponseData(): NearByAreaModel {
        return this
    }
}
