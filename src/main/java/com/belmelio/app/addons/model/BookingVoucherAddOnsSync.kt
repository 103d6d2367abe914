/*
 * Carries the add-ons, currencies, payment type, amounts, night count and adults per room tied to
 * one booking add-on id.
 */
package com.belmelio.app.addons.model

import java.io.Serializable

/**
 * Fields are vals, but add_ons is a mutable ArrayList, so changing its contents also changes
 * equals and hashCode results.
 */
data class BookingVoucherAddOnsSync(
    val add_ons: ArrayList<AddOn2>,
    val currency: String,
    val currency_symbol: String,
    val booking_add_on_id: Int,
    val payment_type: String,
    val pg_amount: Double,
    val pg_currency: String,
    val pg_currency_symbol: String,
    val total_amount: String,
    val num_of_nights: Int,
    val adult_per_room: Int
) : Serializable
