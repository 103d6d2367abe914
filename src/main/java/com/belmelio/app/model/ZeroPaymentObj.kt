/*
 * Holds booking and payment details as a data class that Gson maps to JSON; three properties use
 * @SerializedName keys that differ from their Kotlin names, and the rest use their property names
 * unchanged.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

/**
 * Callers must always pass guest_detail, myself_booking and booking_add_on_id because they have no
 * defaults, while payment_channel defaults to an empty string rather than null.
 */
data class ZeroPaymentObj(
    val base_path: String? = null,
    val booking_salt: String? = null,
    @SerializedName("user_booking_subscription_id")
    val userBookingSubscriptionId: String? = null,
    val currency: String? = null,
    val email: String? = null,
    val guest_detail: GuestObject?,
    val myself_booking: Boolean,
    val payment_channel: String? = "",
    val booking_add_on_id: Int?,
    @SerializedName("user_club_membership_id")
    val redClubMembershipID: String? = null,
    @SerializedName("club_membership_flag")
    val clubMembershipFlag: String? = null
)
