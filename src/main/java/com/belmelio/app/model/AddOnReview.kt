/*
 * Pairs a booking id with a catalogue name, both read by Gson from JSON.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AddOnReview(
    @SerializedName("booking_id")
    val addOnBookingId: String,
    @SerializedName("catalogue_name")
    val catalogueName: String
) : Serializable
