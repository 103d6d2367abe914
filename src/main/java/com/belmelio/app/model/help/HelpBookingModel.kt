/*
 * Holds all bookings and one upcoming booking; retrieveResponseData hands back this same instance.
 */
package com.belmelio.app.model.help

import unnamed.ResponseDataHolder

data class HelpBookingModel(
    val all_booking: List<UpcomingBooking>,
    val upcoming_booking: UpcomingBooking
) : ResponseDataHolder<HelpBookingModel> {
    override fun retrieveResponseData(): HelpBookingModel = this
}
