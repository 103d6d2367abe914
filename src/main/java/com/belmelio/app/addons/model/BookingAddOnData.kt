/*
 * Carries add-on booking data: the chosen add-ons, display and gateway currencies, payment method,
 * amounts and adults per room.
 */
package com.belmelio.app.addons.model

import java.io.Serializable

/**
 * Serializing succeeds only if every AddOn2 held in add_ons is also Serializable.
 */
data class BookingAddOnData(
    val add_ons: ArrayList<AddOn2>,
    val currency: String,
    val currency_symbol: String,
    val pg_currency: String,
    val pg_currency_symbol: String,
    val payment_method: String,
    val pah_message: String,
    val id:Int,
    val pg_amount: String,
    val total_amount: Double,
    val round_off_pg_amount: Double,
    val adult_per_room:Int
):Serializable
