package com.belmelio.app.model

import unnamed.FieldName
import unnamed.ResponseDataHolder

/**
 * Keys are mapped with FieldName here rather than Gson's SerializedName.
 */
data class NearByAreaModel(
    @FieldName(name = "cities")
    val cities: List<PopularCityAreaListModel>) : ResponseDataHolder<NearByAreaModel>{
    override fun retrieveResponseData(): NearByAreaModel {
        return this
    }
}
