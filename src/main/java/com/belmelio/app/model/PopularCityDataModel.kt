/*
 * Moshi maps one city's JSON entry: its name, slug and mutable list of popular areas.
 */
package com.belmelio.app.model

import com.squareup.moshi.Json

data class PopularCityDataModel(
    @Json(name = "city_name")
    val city_name: String,
    @Json(name = "city_slug")
    val city_slug: String,
    @Json(name = "popular_list")
    val popular_list: MutableList<PopularCityAreaListModel>
)
