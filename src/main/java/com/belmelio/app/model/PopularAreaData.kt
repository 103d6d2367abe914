package com.belmelio.app.model

import unnamed.ResponseDataHolder
import unnamed.ResponseField

data class PopularAreaData(
    @ResponseField(name = "cities")
    val cities: List<PopularCityDataModel>
) : ResponseDataHolder<PopularAreaData>{

    /**
     * Returns itself, so the holder and its response data are the same object.
     */
    override fun retrieveResponseData(): PopularAreaData = this
}
