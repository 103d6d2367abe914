/*
 * Moshi-mapped city list that hands back itself as the response data.
 */
package com.belmelio.app.model

import unnamed.ResponseDataHolder
import com.squareup.moshi.Json

data class PopularAreaData(
    @Json(name = "cities")
    val cities: List<PopularCityDataModel>
) : ResponseDataHolder<PopularAreaData>{

    override fun retrieveResponseData(): PopularAreaData = this
}
