/*
 * Wraps a single Booking as an offer, with a readable toString.
 */
package com.belmelio.app.longstay.model

data class OfferModel(val booking: Booking)
{
    override fun toString(): String {
        return "OfferModel(booking=$booking)"
    }
}
