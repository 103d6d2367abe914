/*
 * Holds a currency symbol and a total, plus five nullable fields that a payload may leave out.
 */
package com.belmelio.app.longstay.model

data class Tarrif(

    val currency_symbol: String,
    val total_tarrif: Double,
    val room_nights: Int?,
    val room_nights_text: String?,
    val club_mem_discount: Double?,
    val after_rc_total_tarrif: Double?,
    val discount: Double?
)
