/*
 * Immutable wrapper around a single Booking; equality compares that booking.
 */
package com.belmelio.app.longstay.model

data class CheckAvailabilityModel (
        val booking :Booking
)
