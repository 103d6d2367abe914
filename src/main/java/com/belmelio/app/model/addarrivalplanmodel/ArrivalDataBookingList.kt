/*
 * Wraps the arrival_data_booking JSON array, so Gson can read every booking as one object.
 */
package com.belmelio.app.model.addarrivalplanmodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ArrivalDataBookingList(
    @SerializedName("arrival_data_booking")
    val arrivalDataBooking: ArrayList<ArrivalDataBooking>
): Serializable
