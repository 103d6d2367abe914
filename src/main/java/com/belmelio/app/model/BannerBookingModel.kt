/*
 * Holds a banner's booking search settings in mutable fields; only template_slug is nullable, and
 * it defaults to an empty string.
 */
package com.belmelio.app.model

data class BannerBookingModel(
    var state: String,
    var search_category: String,
    var country: String,
    var location: String,
    var rooms: Int,
    var check_out_date: String,
    var check_in_date: String,
    var currency: String,
    var search_area_slug: String,
    var template_slug: String? = ""
)
