/*
 * Holds the request body for an add-on purchase; with Gson, each property name becomes its JSON
 * key as written, except the two renamed by @SerializedName.
 */
package com.belmelio.app.addons.model

import com.google.gson.annotations.SerializedName
import com.belmelio.app.model.UpgradeRoomData

/**
 * Java overloads can only drop trailing defaults, from platformFeeFeatureFlag back to
 * room_upgrade_data; bookingSubscriptionId must still be passed, though as a var it can be
 * reassigned later.
 */
data class PurchaseAddOnsPayload @JvmOverloads constructor(
    val optout_add_ons: List<OptOutAddons>,
    val red_club: Boolean,
    val booking_add_ons: List<BookingAddOn>,
    val currency: String,
    val salt: String,
    val user_club_membership_id: String,
    @SerializedName("user_booking_subscription_id")
    var bookingSubscriptionId: String? = null,
    val with_booking: Boolean,
    val is_longstay: Boolean,
    val is_abandoned_booking: Boolean,
    val room_upgrade_data: UpgradeRoomData? = null,
    val abandoned_source: String? = "",
    @JvmField val coupon_code: String? = null,
    @SerializedName("group") val platformFeeFeatureFlag: String? = null
)
