/*
 * Maps one visit record from JSON through Gson. Each snake_case key named in SerializedName fills
 * the matching camelCase property. Serializable lets the object pass through Java serialization.
 */
package com.belmelio.app.longstay.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson sets fields by reflection, so a key missing from the JSON leaves its non-null property null
 * instead of failing when parsed.
 */
data class UpcomingVisitsModel(
    @SerializedName("visit_id")
    val visitId: Long,
    @SerializedName(value = "visitor_name")
    val visitorName: String,
    @SerializedName("visitor_mobile_number")
    val visitorMobileNumber: String,
    @SerializedName("visitor_email")
    val visitorEmail: String,
    @SerializedName("visiting_date")
    val visitingDate: String,
    @SerializedName("visiting_time")
    val visitingTime: String,
    @SerializedName("is_residency_detail")
    val isResidencyDetail: Boolean,
    @SerializedName("hotel_name")
    val hotelName: String,
    @SerializedName("rating")
    val rating: String,
    @SerializedName("latitude")
    val latitude: String,
    @SerializedName("longitude")
    val longitude: String,
    @SerializedName("lead_img")
    val leadImg: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("contact_no")
    val contactNo: String,
):Serializable
