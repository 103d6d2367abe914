/*
 * Holds three door points messages that Gson reads from JSON; each defaults to null.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements Serializable, so any added field must also be Serializable.
 */
data class DoorPointsModel (
    @SerializedName("door_points_discount_message")
    val doorPointsDiscountMessage: String? = null,
    @SerializedName("door_points_apply_message")
    val doorPointsApplyMessage: String? = null,
    @SerializedName("door_points_info_message")
    val doorPointsInfoMessage: String? = null,
): Serializable
