/*
 * Gson fills a brand's fields from the JSON keys named in each @SerializedName, so keys and
 * property names can differ, as new_icon_url becomes newIcon.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var starting at null, so a missing key leaves null, and position as
 * Int? keeps absent apart from zero.
 */
data class BrandTypes(
    @SerializedName("brand_slug")
    var brandSlug: String? = null,
    @SerializedName("brand_name")
    var brandName: String? = null,
    @SerializedName("brand_display_name")
    var brandDisplayName: String? = null,
    @SerializedName("short_description")
    var shortDescription: String? = null,
    @SerializedName("long_description")
    var longDescription: String? = null,
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("new_icon_url")
    var newIcon: String? = null,
    @SerializedName("card_image")
    var cardImage: String? = null,
    @SerializedName("position")
    var position: Int? = null
)
