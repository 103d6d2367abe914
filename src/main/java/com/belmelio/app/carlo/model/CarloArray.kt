/*
 * Holds the boolean flags that Gson reads from the object under carlo_arr in CarloKeysModel, with
 * one property for each JSON key.
 */
package com.belmelio.app.carlo.model

import com.google.gson.annotations.SerializedName

/**
 * Properties without SerializedName (booking, chekout, checkin, pending) are matched to JSON keys
 * spelled exactly like the property, so renaming any of them changes the key Gson looks for.
 */
data class CarloArray(
    val booking: Boolean,
    val chekout: Boolean,
    val checkin: Boolean,
    val pending: Boolean,
    @SerializedName("pre_checkin")
    val preCheckin: Boolean,
    @SerializedName("new_booker_general_query")
    val newBookerGeneralQuery: Boolean,
    @SerializedName("recently_booked")
    val recentlyBooked: Boolean,
    @SerializedName("during_stay")
    val duringStay: Boolean,
    @SerializedName("unconfirmed_booking")
    val unconfirmedBooking: Boolean,
    @SerializedName("post_checkout")
    val postCheckout: Boolean,
    @SerializedName("pending_checkout")
    val pendingCheckout: Boolean,
    @SerializedName("post_cancellation")
    val postCancellation: Boolean
)
