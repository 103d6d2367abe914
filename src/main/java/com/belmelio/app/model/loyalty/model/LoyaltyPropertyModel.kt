/*
 * Carries property-level loyalty texts and a red point discount, filled by Gson from snake_case
 * JSON keys; every field is nullable and defaults to null.
 */
package com.belmelio.app.model.loyalty.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LoyaltyPropertyModel(
    @SerializedName("earn_door_points_message")
    var earnDoorPointsMessage: String? = null,

    @SerializedName("door_points_message")
    var doorPointsMessage: String? = null,


    @SerializedName("redpoint_discount")
    val redPointDiscount: String? = null,


) : Serializable
