/*
 * Describes one page of pending bookings with a paging cursor, total page count and status; the
 * Gson names map snake_case JSON keys to camelCase properties.
 */
package com.belmelio.app.model.help

import com.google.gson.annotations.SerializedName
import unnamed.ResponseDataHolder

data class HelpPendingBookingModel(
    @SerializedName(
        "next_page"
    )
    var nextPage: String? = null,
    @SerializedName(
        "total_pages"
    )
    val totalPages: Int = 0,
    @SerializedName(
        "bookings"
    )
    val bookings: List<UpcomingBooking>?,
    @SerializedName(
        "status"
    )
    val status: Int = 0
) : ResponseDataHolder<HelpPendingBookingModel> {
    override fun retrieveResponseData(): HelpPendingBookingModel = this
}
