/*
 * Describes progress toward the next loyalty tier as Gson reads it: tier identifiers, header and
 * message texts, a call-to-action and room-night counts.
 */
package com.belmelio.app.model.loyalty.model

import com.google.gson.annotations.SerializedName

data class NextTierData(
    @SerializedName("tier")
    val loadMore: String? = null,

    @SerializedName("tier_name")
    val tierName: String? = null,

    @SerializedName("progress_header")
    val progressHeader: String? = null,

    @SerializedName("cta")
    val cta: String? = null,

    @SerializedName("progress_message")
    val progressMessage: String? = null,

    @SerializedName("room_nights")
    val roomNights: Int? = null,

    @SerializedName("progress_header_color")
    val progressHeaderColor: String? = null,

    @SerializedName("current_room_nights")
    val currentRoomNights: Int? = null,
)
