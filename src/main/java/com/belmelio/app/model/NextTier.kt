/*
 * Describes progress toward the next tier: the tier code and name, header text and colour, call to
 * action, message and room nights.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a missing key stays null.
 */
data class NextTier(
    @SerializedName("tier")
    var tier: String? = null,
    @SerializedName("tier_name")
    var tierName: String? = null,
    @SerializedName("progress_header")
    var progressHeader: String? = null,
    @SerializedName("progress_header_color")
    var progressColor: String? = null,
    @SerializedName("cta")
    var cta: String? = null,
    @SerializedName("progress_message")
    var progressMessage: String? = null,
    @SerializedName("room_nights")
    var roomNights: Int? = null
)
