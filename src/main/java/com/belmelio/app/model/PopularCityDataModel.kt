package com.belmelio.app.model

import unnamed.b23

/**
 * JSON keys map one-to-one to the snake_case property names. popular_list holds the city's areas.
 */
data class PopularCityDataModel(
    @b23(name = "city_name")
    val city_name: String,
    @b23(name = "city_slug")
    val city_slug: String,
    @b23(name = "popular_list")
    val popular_list: MutableList<PopularCityAreaListModel>
)
