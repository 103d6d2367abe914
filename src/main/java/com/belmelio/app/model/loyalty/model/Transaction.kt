/*
 * Holds one loyalty transaction read from JSON by Gson. Every field is nullable and defaults to
 * null, so missing keys stay null.
 */
package com.belmelio.app.model.loyalty.model

import com.google.gson.annotations.SerializedName

data class Transaction(
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("hotel_name")
    val hotelName: String? = null,
    @SerializedName("lead_image")
    val leadImage: String? = null,
    @SerializedName("points")
    val points: Int? = null,
    @SerializedName("type")
    val type: String? = null
)
