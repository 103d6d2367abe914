/*
 * Wraps a nullable list of hotel entries that defaults to an empty ArrayList.
 */
package com.belmelio.app.bl.data.cache.model.area

data class ListHotelEntity(
    val hotels: List<HotelItemEntity>? = ArrayList()
)
