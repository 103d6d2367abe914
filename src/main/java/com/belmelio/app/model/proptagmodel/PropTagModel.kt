package com.belmelio.app.model.proptagmodel

import com.google.gson.annotations.SerializedName

/**
 * The property-feedback tags of a booking (PropTagViewModel.loadPropTags, read by
 * PropertyDescriptionActivity): the hotel, the screen title and the tags to pick from.
 */
class PropTagModel {
    @SerializedName("hotel_name")
    var hotelName: String? = null

    @SerializedName("hotel_code")
    var hotelCode: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("hotel_logo")
    var hotelLogo: String? = null

    @SerializedName("property_tags")
    var property_tags: List<PropertyTag>? = null
}
