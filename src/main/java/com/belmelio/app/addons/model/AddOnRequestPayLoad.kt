/*
 * Request fields for add-ons across the listed booking salts.
 */
package com.belmelio.app.addons.model

import com.google.gson.annotations.SerializedName

/**
 * Gson writes platformFeeFeatureFlag under the JSON key group.
 */
data class AddOnRequestPayLoad(
    val booking_salts: ArrayList<String>,
    val currency: String,
    val todays_checkin: Int,
    val is_longstay: Boolean,
    val is_abandoned_booking: Boolean,
    @SerializedName("group")
    val platformFeeFeatureFlag: String
)
