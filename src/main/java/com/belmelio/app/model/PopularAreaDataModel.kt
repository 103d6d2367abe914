/*
 * Finds a city's popular areas by matching its slug.
 */
package com.belmelio.app.model

fun getPopularAreaByCitySlug(
    cityName: String,
    mPopularAreaData: PopularAreaData
): List<PopularCityAreaListModel>? {
    // The first match wins; null if none matches.
    return mPopularAreaData.cities.firstOrNull { it.city_slug == cityName }?.popular_list
}
