/*
 * Maps hotel JSON keys onto mutable fields; every field is nullable with an empty-string default,
 * and check-in and check-out stay plain strings.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

data class HdModel(

	@SerializedName("hotel_image")
	var mHotelImage: String? = "",

	@SerializedName("name")
	var mHotelName: String? = "",

	@SerializedName("check_in")
	var mCheckIn: String? = "",

	@SerializedName("check_out")
	var mCheckOut: String?= "",

	@SerializedName("room_type")
	var roomType: String? = ""
)
