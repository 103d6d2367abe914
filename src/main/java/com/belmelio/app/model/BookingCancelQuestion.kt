/*
 * Describes one booking-cancellation question. Gson maps the snake_case JSON keys onto camelCase
 * properties, and the class is Serializable so it can be passed as a whole.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BookingCancelQuestion(
    @SerializedName("deal_discount")
    val dealDiscount: Double,
    val id: Int,
    @SerializedName("input_type")
    val inputType: String,
    val name: String
): Serializable
