/*
 * Plain data holder that Gson fills from a JSON booking object, with each @SerializedName mapping
 * a snake_case key onto a Kotlin property. Dates, times and the minute difference stay as raw
 * strings and are not parsed here. Serializable lets the whole record go through Java
 * serialization, which works only because PropertyImages is Serializable too.
 */
package com.belmelio.app.model.addarrivalplanmodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only the last four parameters have defaults, so Kotlin callers must pass every other value,
 * including the nullable isArrivalCheckinValid.
 */
data class ArrivalDataBooking(
    @SerializedName("property_name")
    var propertyName: String,
    @SerializedName("property_code")
    var propertyCode: String,
    @SerializedName("master_confirmation_code")
    var masterConfirmationCode: String,
    @SerializedName("arrival_time")
    val arrivalTime: String,
    @SerializedName("check_in_date")
    val checkInDate: String,
    @SerializedName("check_out_date")
    val checkOutDate: String,
    @SerializedName("end_date")
    val endDate: String,
    @SerializedName("end_time")
    val endTime: String,
    @SerializedName("is_arrival_checkin_valid")
    var isArrivalCheckinValid: Boolean?,
    @SerializedName("meeting_point")
    val meetingPoint: String,
    @SerializedName("min_differnce")
    val minDiffernce: String,
    @SerializedName("property_address")
    val propertyAddress: String,
    @SerializedName("property_images")
    val propertyImages: PropertyImages,
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("start_time")
    val startTime: String,
    @SerializedName("total_room_nights")
    val totalRoomNights: Int,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("advance_checkout_time")
    var advanceCheckOutTime: String? = null,
    @SerializedName("is_disabled")
    var isDisabled: Boolean? = false
): Serializable
